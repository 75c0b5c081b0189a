// Stand-in for the Unity Ads SDK (no ad server here): options for a show, none set.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
