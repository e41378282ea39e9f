package com.jalbetec.caloriesguide.ar;

public final class R {
  private R() {}

  public static final class array {
    public static final int daily_activity = 2130903040;

    public static final int sex = 2130903041;

    private array() {}
  }

  public static final class color {
    public static final int error = 2131099667;

    public static final int ic_launcher_background = 2131099668;

    private color() {}
  }

  public static final class drawable {
    public static final int facebook = 2131230742;

    public static final int food_1 = 2131230743;

    public static final int food_10 = 2131230744;

    public static final int food_11 = 2131230745;

    public static final int food_12 = 2131230746;

    public static final int food_2 = 2131230747;

    public static final int food_3 = 2131230748;

    public static final int food_4 = 2131230749;

    public static final int food_5 = 2131230750;

    public static final int food_6 = 2131230751;

    public static final int food_7 = 2131230752;

    public static final int food_8 = 2131230753;

    public static final int food_9 = 2131230754;

    public static final int instagram = 2131230763;

    public static final int twitterx = 2131230779;

    private drawable() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131492864;

    public static final int ic_launcher_foreground = 2131492865;

    private mipmap() {}
  }

  public static final class string {
    public static final int BottomBannerUID = 2131623936;

    public static final int InterstitialUID = 2131623937;

    public static final int TopBannerUID = 2131623938;

    public static final int add_to_daily = 2131623939;

    public static final int add_to_fav = 2131623940;

    public static final int age = 2131623941;

    public static final int app_name = 2131623943;

    public static final int cal = 2131623948;

    public static final int calculate = 2131623949;

    public static final int calculated_calories = 2131623950;

    public static final int calculator = 2131623951;

    public static final int calories_warning_female = 2131623959;

    public static final int calories_warning_male = 2131623960;

    public static final int daily_activity_title = 2131623983;

    public static final int default_web_client_id = 2131624017;

    public static final int delete = 2131624018;

    public static final int delete_all = 2131624019;

    public static final int delete_all_msg = 2131624020;

    public static final int delete_msg = 2131624021;

    public static final int edit_fav = 2131624024;

    public static final int facebook = 2131624026;

    public static final int favorite = 2131624030;

    public static final int follow_us = 2131624031;

    public static final int gcm_defaultSenderId = 2131624032;

    public static final int google_api_key = 2131624033;

    public static final int google_app_id = 2131624034;

    public static final int google_crash_reporting_api_key = 2131624035;

    public static final int google_storage_bucket = 2131624036;

    public static final int height = 2131624037;

    public static final int history = 2131624038;

    public static final int home = 2131624039;

    public static final int instagram = 2131624042;

    public static final int item_edit_title = 2131624043;

    public static final int item_name = 2131624044;

    public static final int new_item_title = 2131624050;

    public static final int no = 2131624051;

    public static final int project_id = 2131624065;

    public static final int search = 2131624075;

    public static final int search_title = 2131624077;

    public static final int select = 2131624078;

    public static final int select_date = 2131624079;

    public static final int sex_title = 2131624081;

    public static final int size = 2131624082;

    public static final int social_media_icons_msg = 2131624084;

    public static final int target_date = 2131624089;

    public static final int target_weight = 2131624090;

    public static final int twitter = 2131624106;

    public static final int unit = 2131624107;

    public static final int weight = 2131624109;

    public static final int yes = 2131624110;

    private string() {}
  }

  public static final class style {
    public static final int Theme_NewCaloriesGuide = 2131689481;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 2131820544;

    public static final int data_extraction_rules = 2131820545;

    private xml() {}
  }
}
