// Stand-in for the Google Mobile Ads SDK's RewardItem: an ad service is not rebuilt here.
package com.google.android.gms.ads.reward;

/**
 * This class is empty, whereas the SDK's RewardItem has getType and getAmount.
 */
public class RewardItem {
}
