/* Ad stand-in for Facebook Audience Network (not served): the media view of a native ad. */
package com.facebook.ads;

public class MediaView {
}
