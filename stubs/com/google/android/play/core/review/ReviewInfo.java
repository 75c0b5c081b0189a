// Stand-in for Play In-App Review (needs the Play Store): a granted review flow.
package com.google.android.play.core.review;

public class ReviewInfo {
}
