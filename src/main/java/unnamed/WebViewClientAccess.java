package unnamed;

/**
 * Marker type that only selects NoRedirectWebViewClient's public constructor.
 */
public final class WebViewClientAccess {
}
