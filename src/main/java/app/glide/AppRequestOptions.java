package app.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type GlideRequests stores; other RequestOptions are copied into one with apply().
 */
public final class AppRequestOptions extends RequestOptions {
}
