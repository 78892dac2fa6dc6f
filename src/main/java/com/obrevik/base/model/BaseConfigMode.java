/*
 * Holds one stored configuration record: a fixed key plus nine entries, each a small
 * value-and-message pair exposed through read-only getters. The annotations from the orm package
 * tie the class to table "BaseConfigMode" with "id" as its key column. No field has a setter and
 * all fields are package-private, so values can only be placed by code in the same package or by
 * reflection. Each entry type is a non-static inner class, so every entry instance keeps a hidden
 * reference to the enclosing record and can only be built through one.
 */
package com.obrevik.base.model;

import com.obrevik.base.orm.PrimaryKey;
import com.obrevik.base.orm.TableName;

import java.io.Serializable;

@TableName(table = "BaseConfigMode")
public class BaseConfigMode implements Serializable {

    /**
     * Every record starts with key "1" and no setter changes it, so a new instance always maps to
     * the same row unless code in the package reassigns id.
     */
    @PrimaryKey(column = "id")
    String id = "1";

    AhoutUs about_us;
    Back back;
    Banner banner_in_for;
    Company Company_name;
    Edition edition;
    Head head_img;
    Image_update image_update;
    Logo logo;
    Token admin_token_die_tmie;

    public AhoutUs getAbout_us() {
        return about_us;
    }

    /**
     * Reads the field banner_in_for; the getter name does not match the field name.
     */
    public Banner getBanner() {
        return banner_in_for;
    }

    public Token getAdmin_token_die_tmie() {
        return admin_token_die_tmie;
    }

    public Back getBack() {
        return back;
    }

    public Company getCompany_name() {
        return Company_name;
    }

    public Edition getEdition() {
        return edition;
    }

    public Head getHead_img() {
        return head_img;
    }

    public Image_update getImage_update() {
        return image_update;
    }

    public Logo getLogo() {
        return logo;
    }

    /**
     * Every entry class below has this same shape, a value string and a msg string, both null
     * until filled; serializing an entry also serializes the enclosing BaseConfigMode through its
     * hidden outer reference.
     */
    public class Logo implements Serializable {
        String value;
        String msg;

        public String getValue() {
            return value;
        }

        public String getMsg() {
            return msg;
        }
    }

    public class Image_update implements Serializable {
        String value;
        String msg;

        public String getValue() {
            return value;
        }

        public String getMsg() {
            return msg;
        }
    }

    public class Head implements Serializable {
        String value;
        String msg;

        public String getValue() {
            return value;
        }

        public String getMsg() {
            return msg;
        }
    }

    public class Edition implements Serializable {
        String value;
        String msg;

        public String getValue() {
            return value;
        }

        public String getMsg() {
            return msg;
        }
    }

    public class Company implements Serializable {
        String value;
        String msg;

        public String getValue() {
            return value;
        }

        public String getMsg() {
            return msg;
        }
    }

    public class Back implements Serializable {
        String value;
        String msg;

        public String getValue() {
            return value;
        }

        public String getMsg() {
            return msg;
        }
    }

    public class AhoutUs implements Serializable {
        String value;
        String msg;

        public String getValue() {
            return value;
        }

        public String getMsg() {
            return msg;
        }
    }

    public class Token implements Serializable {
        String value;
        String msg;

        public String getValue() {
            return value;
        }

        public String getMsg() {
            return msg;
        }
    }

    public class Banner implements Serializable {
        String value;
        String msg;

        public String getValue() {
            return value;
        }

        public String getMsg() {
            return msg;
        }
    }
}
