/* Ad stand-in for Facebook Audience Network (not served): a banner view that never loads an ad. */
package com.facebook.ads;

public class AdView {
}
