/*
 * Builds one shared UseCaseConfig during class initialization and exposes it as defaultConfig, so
 * every reader gets the same instance. Before build is called, the builder's option store receives
 * priority 4, rotation 0, a resolution selection made from the default aspect-ratio and resolution
 * rules, strategy 0 and the default dynamic range.
 */
package camera;

import config.ConfigOption;
import config.DynamicRangeConfig;
import config.ImageOutputConfig;
import config.MutableOptions;
import config.UseCaseConfig;
import config.UseCaseOptions;
import resolution.AspectRatioRule;
import resolution.ResolutionRule;
import resolution.ResolutionSelection;

public final class CaptureConfigDefaults {
    public static final UseCaseConfig defaultConfig;

    static {
        AspectRatioRule aspectRatio = AspectRatioRule.DEFAULT;
        ResolutionRule recording = ResolutionRule.DEFAULT;
        ResolutionSelection value = new ResolutionSelection(aspectRatio, recording, null, 0);
        DynamicRangeSpec value2 = DynamicRangeSpec.DEFAULT;
        ConfigBuilder builder = new ConfigBuilder(1);
        ConfigOption key = UseCaseOptions.OPTION_PRIORITY;
        Integer intValue = 4;
        MutableOptions options = builder.config;
        options.insert(key, intValue);
        // This same zero is stored for both the rotation and the strategy options.
        int i = 0;
        options.insert(ImageOutputConfig.OPTION_ROTATION,i);
        options.insert(ImageOutputConfig.OPTION_RESOLUTION_SELECTOR, value);
        options.insert(UseCaseConfig.OPTION_STRATEGY,i);
        options.insert(DynamicRangeConfig.OPTION_DYNAMIC_RANGE, value2);
        defaultConfig = builder.build();
    }
}
