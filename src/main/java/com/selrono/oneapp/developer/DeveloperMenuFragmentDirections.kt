/*
 * Turns each developer menu entry into an argument-free NavDirections that wraps one action id
 * from R.id. DeveloperMenuFragment.navigate picks one of these and hands it to safeNavigate. The
 * private constructor means the companion functions are the only way in. Each call builds a new
 * ActionOnlyNavDirections whose argument bundle is empty.
 */
package com.selrono.oneapp.developer

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrono.oneapp.R

/**
 * Navigation actions for our menu destinations
 */
class DeveloperMenuFragmentDirections private constructor() {
    companion object {
        fun developerMenuToTypography(): NavDirections {
            return ActionOnlyNavDirections(R.id.developer_menu_to_typography)
        }

        fun developerMenuToThemeColors(): NavDirections {
            return ActionOnlyNavDirections(R.id.developer_menu_to_theme_colors)
        }

        fun developerMenuToButtons(): NavDirections {
            return ActionOnlyNavDirections(R.id.developer_menu_to_buttons)
        }

        fun developerMenuToControls(): NavDirections {
            return ActionOnlyNavDirections(R.id.developer_menu_to_controls)
        }

        fun developerMenuToDialogs(): NavDirections {
            return ActionOnlyNavDirections(R.id.developer_menu_to_dialogs)
        }

        fun developerMenuToLoadingIndicators(): NavDirections {
            return ActionOnlyNavDirections(R.id.developer_menu_to_loading_indicators)
        }

        /**
         * No selection travels with this action, so the day picker example always begins from its
         * own empty set.
         */
        fun developerMenuToDayPickerExample(): NavDirections {
            return ActionOnlyNavDirections(R.id.developer_menu_to_day_picker_example)
        }

        fun developerMenuToCardPagerExample(): NavDirections {
            return ActionOnlyNavDirections(R.id.developer_menu_to_card_pager_example)
        }

        fun developerMenuToValueRestorerExample(): NavDirections {
            return ActionOnlyNavDirections(R.id.developer_menu_to_value_restorer_example)
        }

        /**
         * The when in DeveloperMenuFragment.navigate is exhaustive over DeveloperMenuOption, so
         * each new enum entry needs a matching function here and a branch there.
         */
        fun developerMenuToRemoteConfigTest(): NavDirections {
            return ActionOnlyNavDirections(R.id.developer_menu_to_remote_config_test)
        }
    }
}
