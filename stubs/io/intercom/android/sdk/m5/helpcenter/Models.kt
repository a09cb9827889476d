// Intercom SDK stand-in: messenger UI models (only passed along)
package io.intercom.android.sdk.m5.helpcenter

class HelpCenterViewModel
