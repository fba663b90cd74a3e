/*
 * Holds a static application context and, in six nested classes, the int ids of the app's strings,
 * integers, booleans, view ids, drawables and layouts, with one 65536-wide block per kind.
 * App.ensureInitialized sets the context before it creates the config, and
 * ActivityHooks.beforeCreate sets it only while it is still null, so readers see null until one of
 * them has run. The id classes hold only constants; nothing here checks or resolves them.
 */
package unnamed;

import android.content.Context;

/**
 * The application context, set by the application before anything else runs, and the resource
 * identifiers of the application.
 */
public final class AppResources {

	/**
	 * Public and writable by any code. The writers shown are App.ensureInitialized, which runs on
	 * first use of the config, and ActivityHooks.beforeCreate, which keeps a value that is already
	 * set.
	 */
	public static Context context;

	/**
	 * The private constructor leaves the class with static members only.
	 */
	private AppResources() {
	}

	/**
	 * Ids of string resources. Every value here sits in one 65536-wide block starting at
	 * 2131099648 (32518 × 65536), and the low 16 bits run from 0 to 318 (2131099966 − 2131099648).
	 * Each other nested class has its own block, so a value here never equals one from Integers,
	 * Bools, Ids, Drawables or Layouts.
	 */
	public static final class Strings {
		/**
		 * Every field of the nested classes is a static final int with a constant initializer, so
		 * javac copies the number into each class that reads it. Changing a value here reaches a
		 * caller only once that caller is recompiled as well.
		 */
		public final static int common_google_play_services_enable_button = 2131099648;
		/**
		 * In hex this block runs from 0x7F060000 to 0x7F06013E. The common_ group takes indexes 0
		 * to 16, seventeen entries declared in value order, so
		 * common_google_play_services_enable_text is index 1.
		 */
		public final static int common_google_play_services_enable_text = 2131099649;
		public final static int common_google_play_services_enable_title = 2131099650;
		public final static int common_google_play_services_install_button = 2131099651;
		public final static int common_google_play_services_install_text = 2131099652;
		public final static int common_google_play_services_install_title = 2131099653;
		public final static int common_google_play_services_notification_ticker = 2131099654;
		public final static int common_google_play_services_unknown_issue = 2131099655;
		public final static int common_google_play_services_unsupported_text = 2131099656;
		public final static int common_google_play_services_update_button = 2131099657;
		public final static int common_google_play_services_update_text = 2131099658;
		public final static int common_google_play_services_update_title = 2131099659;
		public final static int common_google_play_services_updating_text = 2131099660;
		public final static int common_google_play_services_wear_update_text = 2131099661;
		public final static int common_open_on_phone = 2131099662;
		public final static int common_signin_button_text = 2131099663;
		public final static int common_signin_button_text_long = 2131099664;
		/**
		 * The numbering has gaps. 2131099667 would fall between album_summary and apply_wallpaper
		 * but no field holds it, and the same happens between select_wallpaper_toast (2131099830)
		 * and slideshow (2131099833). One string id can't be reached by adding an offset to
		 * another.
		 */
		public final static int add_widget = 2131099665;
		public final static int album_summary = 2131099666;
		/**
		 * apply_wallpaper, s_continue, close, cancel, search, never_show_again, tap_to_select and
		 * use_my_location also appear in Ids with other values (here 2131099668, there
		 * 2131492899). Always qualify them with the nested class, since importing both by simple
		 * name does not compile.
		 */
		public final static int apply_wallpaper = 2131099668;
		/**
		 * From apply_wallpaper (index 20) to select_wallpaper_toast (index 182) each declaration
		 * is one above the one before. So bottom is index 21, and select_wallpaper_toast is
		 * 2131099830 − 2131099648 = 182.
		 */
		public final static int bottom = 2131099669;
		public final static int buy = 2131099670;
		public final static int center = 2131099671;
		public final static int clear = 2131099672;
		public final static int close = 2131099673;
		public final static int coarse_location_required = 2131099674;
		public final static int connection_error = 2131099675;
		public final static int connection_error_try_again = 2131099676;
		public final static int current_wallpaper = 2131099677;
		public final static int current_wallpaper_summary = 2131099678;
		public final static int custom = 2131099679;
		public final static int delete = 2131099680;
		public final static int description = 2131099681;
		public final static int donate_thanks_dialog_message = 2131099682;
		public final static int donate_thanks_dialog_title = 2131099683;
		public final static int downloading = 2131099684;
		public final static int error_fetching_weather = 2131099685;
		public final static int error_loading_image = 2131099686;
		public final static int error_weather_location_not_found = 2131099687;
		public final static int feels_like = 2131099688;
		public final static int gallery = 2131099689;
		public final static int gallery_summary = 2131099690;
		public final static int get_full_version_message = 2131099691;
		public final static int get_full_version_title = 2131099692;
		public final static int ggv_loading = 2131099693;
		public final static int hide = 2131099694;
		public final static int horizontal = 2131099695;
		public final static int how_to_use_header = 2131099696;
		public final static int how_to_use_message = 2131099697;
		public final static int how_to_use_message_trial = 2131099698;
		public final static int how_to_use_title = 2131099699;
		public final static int last_update = 2131099700;
		public final static int left = 2131099701;
		/**
		 * The fourteen lib_log_ strings take indexes 54 to 67 in name order. The crash-report
		 * entries log_appcrash_report_email and log_appcrash_report_email_subject (2131099959,
		 * 2131099960) sit in the late run instead, apart from this group.
		 */
		public final static int lib_log_appcrash_email_chooser_title = 2131099702;
		public final static int lib_log_appcrash_text_wtf = 2131099703;
		public final static int lib_log_crashdialog_button_close = 2131099704;
		public final static int lib_log_crashdialog_button_send_report = 2131099705;
		public final static int lib_log_crashdialog_button_view_report = 2131099706;
		public final static int lib_log_crashdialog_collecting_message = 2131099707;
		public final static int lib_log_crashdialog_description_hint = 2131099708;
		public final static int lib_log_crashdialog_description_missing = 2131099709;
		public final static int lib_log_crashdialog_message_appcrash = 2131099710;
		public final static int lib_log_crashdialog_message_appcrash_non_fatal = 2131099711;
		public final static int lib_log_crashdialog_title_appcrash = 2131099712;
		public final static int lib_log_crashdialog_title_appcrash_non_fatal = 2131099713;
		public final static int lib_log_notify_content_message = 2131099714;
		public final static int lib_log_notify_ticker_message = 2131099715;
		public final static int license_check_failed_message = 2131099716;
		public final static int license_check_failed_title = 2131099717;
		public final static int loading_image = 2131099718;
		public final static int loading_preview = 2131099719;
		public final static int location = 2131099720;
		public final static int location_unknown = 2131099721;
		public final static int lwp_not_supported_message = 2131099722;
		public final static int lwp_not_supported_title = 2131099723;
		public final static int menu_rate = 2131099724;
		public final static int menu_rate_short = 2131099725;
		public final static int more_apps_names_market = 2131099726;
		public final static int more_apps_names_market_button = 2131099727;
		public final static int more_apps_title = 2131099728;
		public final static int more_forecast_online = 2131099729;
		public final static int never_show_again = 2131099730;
		public final static int no = 2131099731;
		public final static int no_albums_found = 2131099732;
		public final static int no_thanks = 2131099733;
		public final static int not_now = 2131099734;
		public final static int nothing_found = 2131099735;
		public final static int optimizing_image = 2131099736;
		/**
		 * Each pref_X_summary in this run is exactly one below its pref_X_title, since summary
		 * sorts before title: pref_ballsAlphaFactor_summary is 2131099737 and its title is
		 * 2131099738. pref_bg_force_scroll_title (2131099759) and pref_location_name_source_title
		 * (2131099799) have no summary next to them. Theirs are at 2131099964 and 2131099965.
		 */
		public final static int pref_ballsAlphaFactor_summary = 2131099737;
		public final static int pref_ballsAlphaFactor_title = 2131099738;
		public final static int pref_ballsCount_summary = 2131099739;
		public final static int pref_ballsCount_title = 2131099740;
		public final static int pref_ballsMaterial_summary = 2131099741;
		public final static int pref_ballsMaterial_title = 2131099742;
		public final static int pref_ballsSpeed_summary = 2131099743;
		public final static int pref_ballsSpeed_title = 2131099744;
		public final static int pref_ballsTex_summary = 2131099745;
		public final static int pref_ballsTex_title = 2131099746;
		public final static int pref_ballsTextureEnabled_summary = 2131099747;
		public final static int pref_ballsTextureEnabled_title = 2131099748;
		public final static int pref_battery_usage_summary = 2131099749;
		public final static int pref_battery_usage_title = 2131099750;
		public final static int pref_bgMinAlpha_summary = 2131099751;
		public final static int pref_bgMinAlpha_title = 2131099752;
		public final static int pref_bgTex_summary = 2131099753;
		public final static int pref_bgTex_title = 2131099754;
		public final static int pref_bg_disable_scroll_summary = 2131099755;
		public final static int pref_bg_disable_scroll_title = 2131099756;
		public final static int pref_bg_force_scroll_num_screens_summary = 2131099757;
		public final static int pref_bg_force_scroll_num_screens_title = 2131099758;
		public final static int pref_bg_force_scroll_title = 2131099759;
		public final static int pref_bg_screen_orientation_summary = 2131099760;
		public final static int pref_bg_screen_orientation_title = 2131099761;
		public final static int pref_blurAlpha_summary = 2131099762;
		public final static int pref_blurAlpha_title = 2131099763;
		public final static int pref_blurColor_summary = 2131099764;
		public final static int pref_blurColor_title = 2131099765;
		public final static int pref_blurDimFactor_summary = 2131099766;
		public final static int pref_blurDimFactor_title = 2131099767;
		public final static int pref_blurEnabled_summary = 2131099768;
		public final static int pref_blurEnabled_title = 2131099769;
		public final static int pref_blurSpeed_summary = 2131099770;
		public final static int pref_blurSpeed_title = 2131099771;
		public final static int pref_blurTextureEnabled_summary = 2131099772;
		public final static int pref_blurTextureEnabled_title = 2131099773;
		public final static int pref_blurTextureSaturation_summary = 2131099774;
		public final static int pref_blurTextureSaturation_title = 2131099775;
		/**
		 * The eleven pref_category_ ids take indexes 128 to 138, and none has a _summary partner.
		 */
		public final static int pref_category_advanced = 2131099776;
		public final static int pref_category_appearance = 2131099777;
		public final static int pref_category_balls = 2131099778;
		public final static int pref_category_behavior = 2131099779;
		public final static int pref_category_bg = 2131099780;
		public final static int pref_category_blur = 2131099781;
		public final static int pref_category_camera = 2131099782;
		public final static int pref_category_debug = 2131099783;
		public final static int pref_category_geek = 2131099784;
		public final static int pref_category_general = 2131099785;
		public final static int pref_category_themes = 2131099786;
		public final static int pref_donate_summary = 2131099787;
		public final static int pref_donate_title = 2131099788;
		/**
		 * The texts here use dragBoundingCubes, while the key is cfg_drawBoundingCubes and the
		 * default Bools.def_drawBoundingCubes. Joining cfg_ keys to pref_ texts by suffix
		 * therefore misses this pair.
		 */
		public final static int pref_dragBoundingCubes_summary = 2131099789;
		public final static int pref_dragBoundingCubes_title = 2131099790;
		public final static int pref_drawGrid_summary = 2131099791;
		public final static int pref_drawGrid_title = 2131099792;
		public final static int pref_fullscreen_preview_summary = 2131099793;
		public final static int pref_fullscreen_preview_title = 2131099794;
		public final static int pref_gl_avoid_driver_errors_summary = 2131099795;
		public final static int pref_gl_avoid_driver_errors_title = 2131099796;
		public final static int pref_interactivityEnabled_summary = 2131099797;
		public final static int pref_interactivityEnabled_title = 2131099798;
		public final static int pref_location_name_source_title = 2131099799;
		public final static int pref_movementsInsideScreen_summary = 2131099800;
		public final static int pref_movementsInsideScreen_title = 2131099801;
		public final static int pref_purchase_all_summary = 2131099802;
		public final static int pref_purchase_all_title = 2131099803;
		public final static int pref_remove_ads_summary = 2131099804;
		public final static int pref_remove_ads_title = 2131099805;
		public final static int pref_reset_trial_summary = 2131099806;
		public final static int pref_reset_trial_title = 2131099807;
		public final static int pref_summary_unavailable = 2131099808;
		public final static int pref_trajectoryId_summary = 2131099809;
		public final static int pref_trajectoryId_title = 2131099810;
		public final static int pref_upgrade_summary = 2131099811;
		public final static int pref_upgrade_title = 2131099812;
		public final static int pref_use_analytics_summary = 2131099813;
		public final static int pref_use_analytics_title = 2131099814;
		public final static int pref_virt_rate_summary = 2131099815;
		public final static int pref_virt_rate_title = 2131099816;
		public final static int pref_virt_send_debug_summary = 2131099817;
		public final static int pref_virt_send_debug_title = 2131099818;
		public final static int random = 2131099819;
		public final static int rate_app = 2131099820;
		public final static int reset = 2131099821;
		public final static int right = 2131099822;
		public final static int s_continue = 2131099823;
		public final static int saving_image = 2131099824;
		public final static int search = 2131099825;
		public final static int select = 2131099826;
		public final static int select_album_title = 2131099827;
		public final static int select_all = 2131099828;
		public final static int select_folder_title = 2131099829;
		public final static int select_wallpaper_toast = 2131099830;
		public final static int slideshow = 2131099833;
		public final static int slideshow_summary = 2131099834;
		/**
		 * The six tab_ strings take indexes 187 to 192 in name order: custom, download, embedded,
		 * my_images, recent, swatches.
		 */
		public final static int tab_custom = 2131099835;
		public final static int tab_download = 2131099836;
		public final static int tab_embedded = 2131099837;
		public final static int tab_my_images = 2131099838;
		public final static int tab_recent = 2131099839;
		public final static int tab_swatches = 2131099840;
		public final static int take_current_wallpaper_progress = 2131099841;
		public final static int tap_to_select = 2131099842;
		/**
		 * This theme entry lacks the theme_name_ prefix its neighbours use, so code that builds or
		 * matches these names by prefix would not find it.
		 */
		public final static int theme_little_baby = 2131099843;
		/**
		 * The fourteen theme_name_ strings take indexes 196 to 209 in name order. With
		 * theme_little_baby at 195 there are fifteen theme strings, as many as theme_ drawables.
		 * Sorted by value, though, the strings start with theme_little_baby and the drawables with
		 * theme_alien_planet, so pairing the two by position fails as well.
		 */
		public final static int theme_name_alien_planet = 2131099844;
		public final static int theme_name_burning_space = 2131099845;
		public final static int theme_name_butterfly_magic = 2131099846;
		public final static int theme_name_dark_shadows = 2131099847;
		public final static int theme_name_flowers = 2131099848;
		/**
		 * No drawable is named theme_futurama, and Drawables instead has theme_nibbler_and_leela.
		 * Pairing theme names with theme drawables by suffix leaves these two unmatched.
		 */
		public final static int theme_name_futurama = 2131099849;
		public final static int theme_name_ghosts = 2131099850;
		public final static int theme_name_melons_at_the_beach = 2131099851;
		public final static int theme_name_metagalaxy = 2131099852;
		public final static int theme_name_minimalistic = 2131099853;
		public final static int theme_name_night_city = 2131099854;
		public final static int theme_name_phoenix = 2131099855;
		public final static int theme_name_plastic_world = 2131099856;
		public final static int theme_name_wise_cat = 2131099857;
		/**
		 * The position words are spread out by name order rather than grouped: bottom (21), center
		 * (23), left (53), right (174) and top (210), and horizontal (47) and vertical (217).
		 */
		public final static int top = 2131099858;
		public final static int trial_version_active_message = 2131099859;
		public final static int trial_version_expired_message = 2131099860;
		public final static int trial_version_title = 2131099861;
		public final static int type_location_name = 2131099862;
		public final static int updating_weather = 2131099863;
		public final static int use_my_location = 2131099864;
		public final static int vertical = 2131099865;
		public final static int yes = 2131099866;
		public final static int yes_interesting = 2131099867;
		/**
		 * hours_suffix and minutes_suffix are indexes 220 and 221, while seconds_suffix is 244 and
		 * is declared much later.
		 */
		public final static int hours_suffix = 2131099868;
		public final static int minutes_suffix = 2131099869;
		/**
		 * The eleven more_apps_descr_wp_ entries (222 to 232) and the eleven more_apps_names_wp_
		 * entries (233 to 243) have the same suffixes in the same order. Each name id is its
		 * description id plus 11, as more_apps_descr_wp_bear 2131099870 and
		 * more_apps_names_wp_bear 2131099881 show. That holds only inside these two runs, since
		 * more_apps_names_market (2131099726) has no description.
		 */
		public final static int more_apps_descr_wp_bear = 2131099870;
		public final static int more_apps_descr_wp_bear_full = 2131099871;
		public final static int more_apps_descr_wp_fx_color = 2131099872;
		public final static int more_apps_descr_wp_fx_color_full = 2131099873;
		public final static int more_apps_descr_wp_fx_panorama = 2131099874;
		public final static int more_apps_descr_wp_fx_slideshow = 2131099875;
		public final static int more_apps_descr_wp_fx_sphere = 2131099876;
		public final static int more_apps_descr_wp_mct = 2131099877;
		public final static int more_apps_descr_wp_metaballs = 2131099878;
		public final static int more_apps_descr_wp_winter = 2131099879;
		public final static int more_apps_descr_wp_winter_full = 2131099880;
		public final static int more_apps_names_wp_bear = 2131099881;
		public final static int more_apps_names_wp_bear_full = 2131099882;
		public final static int more_apps_names_wp_fx_color = 2131099883;
		public final static int more_apps_names_wp_fx_color_full = 2131099884;
		public final static int more_apps_names_wp_fx_panorama = 2131099885;
		public final static int more_apps_names_wp_fx_slideshow = 2131099886;
		public final static int more_apps_names_wp_fx_sphere = 2131099887;
		public final static int more_apps_names_wp_mct = 2131099888;
		public final static int more_apps_names_wp_metaballs = 2131099889;
		public final static int more_apps_names_wp_winter = 2131099890;
		public final static int more_apps_names_wp_winter_full = 2131099891;
		/**
		 * This holds the resource id of a string, not the text itself. Code needing the ad unit
		 * text has to resolve the string first.
		 */
		public final static int ad_banner_id = 2131099893;
		public final static int ad_free_version_summary = 2131099894;
		public final static int ad_free_version_title = 2131099895;
		/**
		 * ad_interstitial_id is index 248 and ad_banner_id is 245. ad_free_version_summary and
		 * ad_free_version_title (246, 247) keep the same summary-then-title order as the pref_
		 * pairs.
		 */
		public final static int ad_interstitial_id = 2131099896;
		public final static int bill_pack_all = 2131099897;
		public final static int cancel = 2131099898;
		/**
		 * From here on, declaration order no longer follows value order. For example,
		 * seconds_suffix (2131099892) comes after cancel (2131099898), so neither the order of
		 * declaration nor the position of a field says anything about its value.
		 */
		public static final int seconds_suffix = 2131099892;
		/**
		 * These two summaries are indexes 317 and 316, far from their titles at 151 and 111,
		 * because they fall in the late run from 2131099899 to 2131099966 rather than in the pref_
		 * run.
		 */
		public static final int pref_location_name_source_summary = 2131099965;
		public static final int pref_bg_force_scroll_summary = 2131099964;
		public static final int copyright = 2131099949;
		/**
		 * log_override_tag shares its stem with Integers.log_override_level (2131558422); one is a
		 * string resource and the other an integer resource, in different blocks.
		 */
		public static final int log_appcrash_report_email = 2131099959;
		public static final int log_appcrash_report_email_subject = 2131099960;
		public static final int log_override_tag = 2131099961;
		/**
		 * The cfg_ constants share suffixes with def_ constants below and in Integers and Bools
		 * (cfg_ballsCount here, def_ballsCount in Integers). When adding or moving a pair, put the
		 * def_ constant in the class that matches the kind of its resource.
		 */
		public static final int cfg_donate = 2131099919;
		/**
		 * The fifty cfg_ ids fill indexes 251 to 300 in ASCII name order, where upper case sorts
		 * before underscore. So cfg_lastSelectedTheme (2131099927) comes before
		 * cfg_last_ad_interstitial_show_requests (2131099928), and cfg_bgMinAlpha, cfg_bgTex and
		 * cfg_bg_force_scroll are 2131099906, 2131099907 and 2131099908.
		 */
		public static final int cfg_trial_version = 2131099946;
		public static final int cfg_trial_days_left_version = 2131099945;
		public static final int cfg_theme = 2131099942;
		public static final int cfg_use_analytics = 2131099948;
		/**
		 * Its default partner is Integers.def_battery_usage (2131558406), index 6 of the integer
		 * block, an integer resource and not a string.
		 */
		public static final int cfg_battery_usage = 2131099905;
		public static final int cfg_prefs_actions = 2131099939;
		public static final int cfg_fullscreen_preview = 2131099923;
		public static final int cfg_gl_avoid_driver_errors = 2131099924;
		/**
		 * Its default partner is Integers.def_first_run (2131558416), an integer resource and not
		 * a boolean one.
		 */
		public static final int cfg_first_run = 2131099922;
		/**
		 * Seventeen cfg_ ids have no def_ partner in any class: cfg_donate, cfg_trial_version,
		 * cfg_trial_days_left, cfg_trial_days_left_version, cfg_prefs_actions,
		 * cfg_fullscreen_preview, cfg_how_to_use, cfg_cat_top, the four cfg_more_apps_ ids,
		 * cfg_purchase_all, cfg_upgrade and the three cfg_last_ad_ ids.
		 */
		public static final int cfg_how_to_use = 2131099925;
		public static final int cfg_cat_top = 2131099918;
		public static final int cfg_location = 2131099932;
		public static final int cfg_more_apps_never_show_again = 2131099935;
		public static final int cfg_more_apps_dismiss_ver = 2131099934;
		public static final int cfg_more_apps_seq_ver = 2131099937;
		public static final int cfg_more_apps_seq = 2131099936;
		public static final int cfg_trial_days_left = 2131099944;
		public static final int cfg_purchase_all = 2131099940;
		public static final int cfg_upgrade = 2131099947;
		public static final int cfg_system_sent_scrolling = 2131099941;
		public static final int cfg_location_name_source = 2131099933;
		public static final int cfg_last_ad_interstitial_shown = 2131099929;
		public static final int cfg_last_ad_left_app = 2131099930;
		/**
		 * cfg_last_location and cfg_location pair with the string defaults def_last_location
		 * (2131099953) and def_location (2131099954), not with integers.
		 */
		public static final int cfg_last_location = 2131099931;
		public static final int cfg_last_ad_interstitial_show_requests = 2131099928;
		public static final int cfg_ballsSpeed = 2131099902;
		public static final int cfg_blurAlpha = 2131099911;
		public static final int cfg_ballsAlphaFactor = 2131099899;
		public static final int cfg_ballsTextureEnabled = 2131099904;
		public static final int cfg_ballsTex = 2131099903;
		public static final int cfg_ballsMaterial = 2131099901;
		public static final int cfg_drawGrid = 2131099921;
		public static final int cfg_interactivityEnabled = 2131099926;
		public static final int cfg_drawBoundingCubes = 2131099920;
		public static final int cfg_ballsCount = 2131099900;
		public static final int cfg_movementsInsideScreen = 2131099938;
		public static final int cfg_blurTextureSaturation = 2131099917;
		public static final int cfg_trajectoryId = 2131099943;
		public static final int cfg_blurSpeed = 2131099915;
		public static final int cfg_blurDimFactor = 2131099913;
		public static final int cfg_blurColor = 2131099912;
		public static final int cfg_blurEnabled = 2131099914;
		public static final int cfg_blurTextureEnabled = 2131099916;
		public static final int cfg_bgTex = 2131099907;
		public static final int cfg_bgMinAlpha = 2131099906;
		public static final int cfg_bg_force_scroll = 2131099908;
		public static final int cfg_bg_force_scroll_num_screens = 2131099909;
		public static final int cfg_bg_screen_orientation = 2131099910;
		public static final int cfg_lastSelectedTheme = 2131099927;
		public static final int no_sd_card = 2131099963;
		public static final int forecast_powered_by = 2131099956;
		/**
		 * updated_indicator is the highest string id, index 318. forecast_powered_by (308),
		 * half_space (309), high_indicator (310), low_indicator (314) and no_sd_card (315) sit in
		 * the late run by name.
		 */
		public static final int updated_indicator = 2131099966;
		public static final int half_space = 2131099957;
		public static final int high_indicator = 2131099958;
		public static final int low_indicator = 2131099962;
		/**
		 * These def_ entries are string resources, while other def_ entries with matching cfg_
		 * names live in Integers or Bools.
		 */
		public static final int def_ballsTex = 2131099950;
		public static final int def_bgTex = 2131099951;
		/**
		 * Sorted by value, the six string defaults run def_ballsTex, def_bgTex,
		 * def_lastSelectedTheme, def_last_location, def_location and def_theme (indexes 302 to
		 * 307). So def_last_location comes before def_location in value, though it is declared
		 * after it. Across Strings, Integers and Bools there are 33 def_ ids, and each has a cfg_
		 * id with the same suffix in Strings.
		 */
		public static final int def_lastSelectedTheme = 2131099952;
		public static final int def_location = 2131099954;
		public static final int def_last_location = 2131099953;
		public static final int def_theme = 2131099955;
	}

	/**
	 * Ids of integer resources. The block starts at 2131558400 (32525 × 65536), and the indexes
	 * run from 0 to 23 (2131558423 − 2131558400).
	 */
	public static final class Integers {
		/**
		 * These entries are not in value order. def_ballsAlphaFactor is index 2 (2131558402),
		 * while def_trajectoryId, declared above it, is index 19.
		 */
		public final static int adv_fade_duration = 2131558400;
		/**
		 * In hex this block runs from 0x7F0D0000 to 0x7F0D0017. All 24 indexes are used and the
		 * values follow ASCII order of the names, so sorting the names gives each index:
		 * adv_fade_duration 0, adv_idle_duration 1, def_ballsAlphaFactor 2.
		 */
		public final static int adv_idle_duration = 2131558401;
		/**
		 * Like every field here, this is the id of an integer resource, not the factor itself.
		 */
		public static final int float_scale_factor = 2131558420;
		public static final int def_trajectoryId = 2131558419;
		public static final int def_ballsAlphaFactor = 2131558402;
		public static final int def_ballsMaterial = 2131558404;
		public static final int def_ballsCount = 2131558403;
		public static final int def_ballsSpeed = 2131558405;
		public static final int def_bgMinAlpha = 2131558407;
		public static final int def_bg_force_scroll = 2131558408;
		public static final int def_bg_force_scroll_num_screens = 2131558409;
		public static final int def_blurSpeed = 2131558414;
		public static final int def_blurAlpha = 2131558411;
		public static final int def_blurDimFactor = 2131558413;
		public static final int def_blurColor = 2131558412;
		public static final int def_location_name_source = 2131558417;
		public static final int def_blurTextureSaturation = 2131558415;
		public static final int def_first_run = 2131558416;
		public static final int def_bg_screen_orientation = 2131558410;
		/**
		 * def_battery_usage is index 6, because def_balls sorts before def_batt (l before t), so
		 * the four def_balls entries take 2 to 5.
		 */
		public static final int def_battery_usage = 2131558406;
		public static final int google_play_services_version = 2131558421;
		public static final int log_override_level = 2131558422;
		public static final int def_system_sent_scrolling = 2131558418;
		/**
		 * more_apps_version is index 23, the top of the block; google_play_services_version (21)
		 * and log_override_level (22) sit just below it by name.
		 */
		public static final int more_apps_version = 2131558423;
	}

	/**
	 * Ids of boolean resources. The block starts at 2131361792 (32522 × 65536), and the indexes
	 * run from 0 to 10.
	 */
	public static final class Bools {
		/**
		 * adv_enable_on_click is index 1 and appwidget_enable_legacy, declared after it, is index
		 * 0. Values here are not in declaration order either.
		 */
		public final static int adv_enable_on_click = 2131361793;
		public final static int appwidget_enable_legacy = 2131361792;
		/**
		 * In hex this block runs from 0x7F0A0000 to 0x7F0A000A, and all eleven indexes are used.
		 * From index 2 the def_ entries follow name order, def_ballsTextureEnabled at 2 up to
		 * def_use_analytics at 10. The first two do not, since adv_enable_on_click sorts before
		 * appwidget_enable_legacy yet holds the higher index.
		 */
		public static final int def_ballsTextureEnabled = 2131361794;
		public static final int def_blurEnabled = 2131361795;
		public static final int def_blurTextureEnabled = 2131361796;
		public static final int def_drawBoundingCubes = 2131361797;
		public static final int def_drawGrid = 2131361798;
		public static final int def_interactivityEnabled = 2131361800;
		public static final int def_movementsInsideScreen = 2131361801;
		/**
		 * def_gl_avoid_driver_errors is index 7, between def_drawGrid (6) and
		 * def_interactivityEnabled (8), though it is declared after index 9.
		 */
		public static final int def_gl_avoid_driver_errors = 2131361799;
		public static final int def_use_analytics = 2131361802;
	}

	/**
	 * Ids of views and tags. The block starts at 2131492864 (32524 × 65536), and the indexes run
	 * from 0 to 97 (2131492961 − 2131492864).
	 */
	public static final class Ids {
		/**
		 * internal_ad also exists in Layouts as 2130903050. The two values are different and can't
		 * stand in for each other.
		 */
		public final static int internal_ad = 2131492901;
		/**
		 * In hex this block runs from 0x7F0C0000 to 0x7F0C0061, and all 98 indexes are used.
		 * Unlike the other blocks, values here do not follow name order: hb_copyright is 34 and
		 * hb_logo 33, while tag_listener is 0 and adjust_height 2.
		 */
		public final static int hb_copyright = 2131492898;
		public final static int hb_logo = 2131492897;
		/**
		 * apply_wallpaper (35) and apply_wp (87) are two separate view ids despite the similar
		 * names.
		 */
		public final static int apply_wallpaper = 2131492899;
		public final static int s_continue = 2131492900;
		public final static int app_icon = 2131492902;
		public final static int app_name = 2131492903;
		public final static int dev_name = 2131492904;
		public final static int app_descr = 2131492905;
		public final static int action_widget = 2131492906;
		public final static int action_button = 2131492907;
		public final static int action_button_iv = 2131492908;
		public final static int progress = 2131492909;
		public final static int checkbox_action_pref = 2131492910;
		public final static int checkbox_action_container = 2131492911;
		public final static int checkbox_action_button = 2131492912;
		public final static int grid = 2131492913;
		public final static int color = 2131492914;
		public final static int check = 2131492915;
		public final static int widget_frame_outer = 2131492916;
		public final static int widget_frame_inner = 2131492917;
		/**
		 * color_container (55) is declared before color_value_multi (54). The color_ ids span 50
		 * to 61, with check (51), widget_frame_outer (52), widget_frame_inner (53) and
		 * tap_to_select (60) among them.
		 */
		public final static int color_container = 2131492919;
		public final static int color_value_multi = 2131492918;
		public final static int color_hsv_alpha = 2131492920;
		public final static int color_hsv_value = 2131492921;
		public final static int color_hsv_hue = 2131492922;
		public final static int color_hex = 2131492923;
		public final static int tap_to_select = 2131492924;
		public final static int color_value = 2131492925;
		public final static int pager = 2131492926;
		public final static int weather_logo = 2131492927;
		/**
		 * gravity_board is index 72, while the library_gravity_dialog_ entries declared after it
		 * are 64 to 71. Neighbours in the source are not neighbours in value.
		 */
		public final static int gravity_board = 2131492936;
		public final static int library_gravity_dialog_vert_group = 2131492928;
		public final static int library_gravity_dialog_btn_vert_top = 2131492929;
		public final static int library_gravity_dialog_btn_vert_center = 2131492930;
		public final static int library_gravity_dialog_btn_vert_bottom = 2131492931;
		public final static int library_gravity_dialog_horz_group = 2131492932;
		public final static int library_gravity_dialog_btn_horz_left = 2131492933;
		public final static int library_gravity_dialog_btn_horz_center = 2131492934;
		public final static int library_gravity_dialog_btn_horz_right = 2131492935;
		public final static int library_widget_gravity_board = 2131492937;
		public final static int library_widget_gravity_board_disabler = 2131492938;
		public final static int current_location_frame = 2131492939;
		public final static int location_name = 2131492940;
		public final static int use_my_location = 2131492941;
		public final static int search_frame = 2131492942;
		public final static int search_box = 2131492943;
		public final static int search = 2131492944;
		/**
		 * container is 83, list_view 81 and name 82; the location and search ids 75 to 80 come
		 * just before them.
		 */
		public final static int container = 2131492947;
		public final static int list_view = 2131492945;
		public final static int preview_hint = 2131492952;
		public final static int ad_container = 2131492953;
		public final static int adv_layer = 2131492948;
		public final static int adv_image = 2131492949;
		public final static int adv_string = 2131492950;
		public final static int name = 2131492946;
		public final static int apply_wp = 2131492951;
		public final static int test_bar = 2131492956;
		/**
		 * fps (90), bottom_bar (91), test_bar (92) and wizard (93) are consecutive, though they
		 * are declared apart.
		 */
		public final static int fps = 2131492954;
		public final static int wizard = 2131492957;
		/**
		 * From here on the values drop back to the start of the block. gl_root is index 16, and
		 * tag_listener (index 0) is declared near the end.
		 */
		public final static int gl_root = 2131492880;
		public final static int bottom_bar = 2131492955;
		public final static int loading_frame = 2131492881;
		public final static int error_frame = 2131492882;
		/**
		 * icon also names a drawable, Drawables.icon (2130837574). Read with the wrong class, the
		 * number belongs to a different block.
		 */
		public final static int icon = 2131492883;
		public final static int title = 2131492884;
		/**
		 * port_list (15), land_list (14) and buttons_frame (13) are declared in falling order, and
		 * cancel (12) follows later.
		 */
		public final static int port_list = 2131492879;
		public final static int land_list = 2131492878;
		public final static int buttons_frame = 2131492877;
		public final static int preview = 2131492888;
		public final static int file_list = 2131492886;
		public final static int current_dir = 2131492885;
		public final static int summary = 2131492887;
		public final static int checkbox_container = 2131492889;
		public final static int checkbox = 2131492890;
		public final static int close = 2131492891;
		public final static int cancel = 2131492876;
		public final static int header = 2131492894;
		public final static int msg = 2131492892;
		public final static int never_show_again = 2131492893;
		public final static int message_trial = 2131492895;
		public final static int message = 2131492896;
		/**
		 * icon_only (5), none (4), standard (6), wide (7) and auto (8, declared last) form one run
		 * of five, with dark (9), light (10) and ok (11) right after.
		 */
		public final static int icon_only = 2131492869;
		public final static int none = 2131492868;
		public final static int standard = 2131492870;
		public final static int trajectory_minus = 2131492958;
		public final static int trajectory_plus = 2131492959;
		public final static int wide = 2131492871;
		public final static int dark = 2131492873;
		public final static int light = 2131492874;
		public final static int ok = 2131492875;
		/**
		 * balls_plus (index 97) is declared before balls_minus (index 96), the reverse of
		 * trajectory_minus and trajectory_plus above.
		 */
		public final static int balls_plus = 2131492961;
		public final static int balls_minus = 2131492960;
		/**
		 * tag_listener and tag_scroll_speed_helper take indexes 0 and 1, and adjust_height and
		 * adjust_width take 2 and 3.
		 */
		public final static int tag_listener = 2131492864;
		public final static int tag_scroll_speed_helper = 2131492865;
		public final static int adjust_height = 2131492866;
		public final static int adjust_width = 2131492867;
		public final static int auto = 2131492872;
	}

	/**
	 * Ids of drawable resources. The block starts at 2130837504 (32514 × 65536), and the indexes
	 * run from 0 to 100 (2130837604 − 2130837504). This is the lowest block in the file, 65536
	 * below Layouts.
	 */
	public static final class Drawables {
		/**
		 * In hex this block runs from 0x7F020000 to 0x7F020064. Values follow ASCII name order, so
		 * bg_black, though declared much later, is index 1 right after adv_prime at 0, and icon
		 * (70) comes after ic_refresh (69) because underscore sorts before o.
		 */
		public final static int adv_prime = 2130837504;
		/**
		 * ic_menu_share is index 62 but is declared among entries in the 0 to 30 range. Values in
		 * this class are not grouped by position.
		 */
		public final static int ic_menu_share = 2130837566;
		public final static int bg_color_picker_preference = 2130837506;
		public final static int bg_color_picker_preference_fill = 2130837507;
		public final static int bg_color_picker_preference_full = 2130837508;
		public final static int color_seekselector = 2130837524;
		public final static int color_seekselector_flip = 2130837525;
		public final static int color_selector = 2130837526;
		public final static int color_hue = 2130837523;
		/**
		 * border_pressed and border_selected are 7 and 8, with bg_dim (5) and bg_none (6) just
		 * before them by name.
		 */
		public final static int border_pressed = 2130837511;
		public final static int border_selected = 2130837512;
		public final static int logo_owm = 2130837576;
		/**
		 * The mark_tick family spans 74 to 79: mark_tick, then the off_ pair (75, 76), the on_
		 * pair (77, 78) and mark_tick_simple at 79, though mark_tick_simple is declared second.
		 */
		public final static int mark_tick = 2130837578;
		public final static int mark_tick_simple = 2130837583;
		public final static int mark_tick_on_normal = 2130837581;
		public final static int mark_tick_on_pressed = 2130837582;
		public final static int mark_tick_off_normal = 2130837579;
		public final static int mark_tick_off_pressed = 2130837580;
		public final static int logo_aw = 2130837575;
		public final static int bg_dim = 2130837509;
		public final static int ic_refresh = 2130837573;
		public final static int ic_mylocation_active = 2130837569;
		public final static int ic_gravity_thumb = 2130837560;
		public final static int ic_gravity_board = 2130837557;
		public final static int ic_gravity_board_vertical = 2130837559;
		public final static int ic_gravity_board_horizontal = 2130837558;
		public final static int ic_quicksettings = 2130837572;
		public final static int ic_folder = 2130837555;
		public final static int ic_folder_open = 2130837556;
		public final static int ic_file = 2130837554;
		public final static int common_full_open_on_phone = 2130837527;

		/**
		 * picker_item_border (index 81) comes between picker_item_border_normal (82) and
		 * picker_item_border_pressed (83) in value, not in declaration.
		 */
		public final static int picker_item_border_normal = 2130837586;
		public final static int picker_item_border = 2130837585;
		public final static int picker_item_border_pressed = 2130837587;
		/**
		 * picker_item_border_selected is index 84. Index 85 (2130837589) has no field and is the
		 * only unused index in this block; theme_alien_planet follows at 86.
		 */
		public final static int picker_item_border_selected = 2130837588;

		/**
		 * ic_overlay_new and ic_overlay_pro are 66 and 67, between ic_mylocation_active (65) and
		 * ic_quicksettings (68).
		 */
		public final static int ic_overlay_new = 2130837570;
		public final static int ic_overlay_pro = 2130837571;

		public final static int bg_black = 2130837505;
		public final static int bg_none = 2130837510;
		public final static int btn_default = 2130837513;
		public final static int btn_default_focused_holo_dark = 2130837514;
		public final static int btn_default_normal = 2130837515;
		public final static int btn_default_normal_holo_dark = 2130837516;
		public final static int btn_default_pressed_holo_dark = 2130837517;
		public final static int btn_thin = 2130837518;
		public final static int btn_thin_normal = 2130837519;
		public final static int btn_thin_pressed = 2130837520;
		public final static int camera_crop_height_holo = 2130837521;
		public final static int camera_crop_width_holo = 2130837522;
		/**
		 * The twenty common_google_signin_btn_ drawables fill 24 to 43 in name order, dark before
		 * light, and common_full_open_on_phone is 23, just before them.
		 */
		public final static int common_google_signin_btn_icon_dark = 2130837528;
		public final static int common_google_signin_btn_icon_dark_disabled = 2130837529;
		public final static int common_google_signin_btn_icon_dark_focused = 2130837530;
		public final static int common_google_signin_btn_icon_dark_normal = 2130837531;
		public final static int common_google_signin_btn_icon_dark_pressed = 2130837532;
		public final static int common_google_signin_btn_icon_light = 2130837533;
		public final static int common_google_signin_btn_icon_light_disabled = 2130837534;
		public final static int common_google_signin_btn_icon_light_focused = 2130837535;
		public final static int common_google_signin_btn_icon_light_normal = 2130837536;
		public final static int common_google_signin_btn_icon_light_pressed = 2130837537;
		public final static int common_google_signin_btn_text_dark = 2130837538;
		public final static int common_google_signin_btn_text_dark_disabled = 2130837539;
		public final static int common_google_signin_btn_text_dark_focused = 2130837540;
		public final static int common_google_signin_btn_text_dark_normal = 2130837541;
		public final static int common_google_signin_btn_text_dark_pressed = 2130837542;
		public final static int common_google_signin_btn_text_light = 2130837543;
		public final static int common_google_signin_btn_text_light_disabled = 2130837544;
		public final static int common_google_signin_btn_text_light_focused = 2130837545;
		public final static int common_google_signin_btn_text_light_normal = 2130837546;
		public final static int common_google_signin_btn_text_light_pressed = 2130837547;
		public final static int crop_mode_custom = 2130837548;
		public final static int crop_mode_landscape = 2130837549;
		public final static int crop_mode_portrait = 2130837550;
		public final static int crop_mode_universal = 2130837551;
		public final static int divider_strong_holo = 2130837552;
		public final static int ic_buy_item = 2130837553;
		public final static int ic_hb = 2130837561;
		public final static int ic_menu_facebook = 2130837562;
		public final static int ic_menu_google = 2130837563;
		public final static int ic_menu_more = 2130837564;
		public final static int ic_menu_selectall_holo_dark = 2130837565;
		public final static int ic_menu_star = 2130837567;
		public final static int ic_menu_twitter = 2130837568;
		public final static int icon = 2130837574;
		public final static int logo_wu = 2130837577;
		public final static int more_apps_market = 2130837584;
		/**
		 * The fifteen theme_ drawables fill 86 to 100 in name order, from theme_alien_planet to
		 * theme_wise_cat, with theme_little_baby at 92 and theme_nibbler_and_leela at 96.
		 */
		public final static int theme_alien_planet = 2130837590;
		public final static int theme_burning_space = 2130837591;
		public final static int theme_butterfly_magic = 2130837592;
		public final static int theme_dark_shadows = 2130837593;
		public final static int theme_flowers = 2130837594;
		public final static int theme_ghosts = 2130837595;
		public final static int theme_little_baby = 2130837596;
		public final static int theme_melons_at_the_beach = 2130837597;
		public final static int theme_metagalaxy = 2130837598;
		public final static int theme_minimalistic = 2130837599;
		/**
		 * This is the only theme_ drawable with no theme_name_ string of the same suffix. The
		 * string side uses theme_name_futurama instead.
		 */
		public final static int theme_nibbler_and_leela = 2130837600;
		public final static int theme_night_city = 2130837601;
		public final static int theme_phoenix = 2130837602;
		public final static int theme_plastic_world = 2130837603;
		public final static int theme_wise_cat = 2130837604;
	}

	/**
	 * Ids of layout resources. The block starts at 2130903040 (32515 × 65536), and the indexes run
	 * from 0 to 39 (2130903079 − 2130903040).
	 */
	public static final class Layouts {
		/**
		 * In hex this block runs from 0x7F030000 to 0x7F030027. All 40 indexes are used and the
		 * values follow name order, so more_apps_list_item (12) and more_apps_list_item_virtual
		 * (13) sit right after more_apps_activity (11).
		 */
		public final static int more_apps_list_item = 2130903052;
		public final static int more_apps_list_item_virtual = 2130903053;
		/**
		 * The same name in Ids (2131492901) is a different value, so pick the class that matches
		 * the call taking the id.
		 */
		public final static int internal_ad = 2130903050;
		public final static int wallpaper_dream = 2130903075;
		public final static int wallpaper_test_activity = 2130903076;
		/**
		 * wallpaper_test_top_bar is 39, the top of the block. By name the wallpaper_ layouts run
		 * dream 35, test_activity 36, test_bottom_bar 37, test_buttons 38 and test_top_bar 39.
		 */
		public final static int wallpaper_test_top_bar = 2130903079;
		public final static int wallpaper_test_bottom_bar = 2130903077;
		public final static int wallpaper_test_buttons = 2130903078;
		/**
		 * general_prefs (7), hint_dialog (8) and how_to_use_dialog (9) are neighbours in value,
		 * and settings_activity is 33.
		 */
		public final static int general_prefs = 2130903047;
		public final static int settings_activity = 2130903073;
		public final static int how_to_use_dialog = 2130903049;
		public final static int more_apps_activity = 2130903051;
		/**
		 * From here on, entries follow neither name order nor value order.
		 * preference_color_multi_choice_dialog (index 25) is declared after index 27.
		 */
		public static final int preference_action_widget = 2130903054;
		/**
		 * The preference_ layouts take 14 to 32 in name order. preference_action_widget is 14, and
		 * preference_checkbox_action is 15, before preference_checkbox_action_widget at 16; the
		 * run ends with preference_radiobox_widget at 32.
		 */
		public static final int preference_checkbox_action_widget = 2130903056;
		public static final int preference_checkbox_action = 2130903055;
		public static final int preference_radiobox_widget = 2130903072;
		public static final int preference_color_picker_widget = 2130903063;
		public static final int preference_color_single_choice_grid_item = 2130903064;
		public static final int preference_color_picker_dialog = 2130903060;
		public static final int preference_color_picker_swatches = 2130903061;
		public static final int preference_color_picker_swatches_dialog = 2130903062;
		public static final int preference_color_multi_choice_widget = 2130903059;
		public static final int preference_color_multi_choice_grid_item = 2130903058;
		public static final int preference_color_multi_choice_dialog = 2130903057;
		public static final int preference_forecast_widget = 2130903065;
		public static final int file_list_item = 2130903044;
		public static final int preference_location_widget = 2130903071;
		public static final int preference_location_dialog = 2130903069;
		public static final int preference_location_search_item = 2130903070;
		public static final int gallery_album_selection_dialog = 2130903046;
		public static final int preference_gravity_widget = 2130903068;
		public static final int preference_gravity_dialog = 2130903067;
		public static final int preference_gravity_board = 2130903066;
		public static final int gallery_album_list_item = 2130903045;
		/**
		 * crop_activity (1) and crop_mode_item (2) follow buttons_ok_cancel (0), and
		 * directory_selection_dialog (3) and file_list_item (4) come next.
		 */
		public static final int crop_activity = 2130903041;
		public static final int crop_mode_item = 2130903042;
		public static final int theme_item = 2130903074;
		public static final int directory_selection_dialog = 2130903043;
		/**
		 * buttons_ok_cancel is index 0 of this block, declared last. Nothing in this class may
		 * rely on the first field holding the lowest value.
		 */
		public static final int buttons_ok_cancel = 2130903040;
		public static final int hint_dialog = 2130903048;
	}
}
