// Stand-in for the ads SDK's callback answer type (an advertising library, not served here): what a
// per-ad result callback returns; it carries nothing.
package callback;

public final class AdCallbackResult {
}
