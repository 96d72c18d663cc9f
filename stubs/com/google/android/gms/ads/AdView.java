/* Ad stand-in for Google Mobile Ads (play-services-ads, not served): a banner that never loads. */
package com.google.android.gms.ads;

public class AdView {
}
