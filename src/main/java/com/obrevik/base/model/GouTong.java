/*
 * Describes one post and its comment thread in three levels. The wrapper holds a single Student in
 * list, Student holds the post and its plcont comments, and each Reply holds hfcent replies of
 * type Reply2. All values are strings behind getters only; the reply lists start empty while list
 * starts null.
 */
package com.obrevik.base.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Communication / notice / feedback / exam post. Detail replies wrap one Student in list; list
 * endpoints return ListMode<ArrayList<GouTong.Student>>.
 */
public class GouTong implements Serializable {
    /**
     * A single post, not a list; null until set.
     */
    Student list;

    @Override
    public String toString() {
        // Prints the post through Student.toString.
        return "GouTong{" +
                "list=" + list +
                '}';
    }

    public Student getList() {
        return list;
    }

    public static class Student implements Serializable {
        /**
         * picture and video are comma-separated URLs; file is a single URL. exam_time, student_num
         * and total are only sent for exam rows.
         */
        String id, title, content, picture, video, file, teacher_name, teacher_image, student_name, course_name,
                team_name, create_time, exam_time, student_num, total;
        /**
         * Top-level comments. The list starts empty, so a post with no comments reads as an empty
         * list as long as nothing replaces it.
         */
        ArrayList<Reply> plcont = new ArrayList<>();

        @Override
        public String toString() {
            // Shows only id, title, content and create_time; the media URLs, names, counts and
            // replies are left out.
            return "Student{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", content='" + content + '\'' +
                    ", create_time='" + create_time + '\'' +
                    '}';
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPicture() {
            return picture;
        }

        public String getVideo() {
            return video;
        }

        public String getFile() {
            return file;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getTeacher_image() {
            return teacher_image;
        }

        public String getStudent_name() {
            return student_name;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getTeam_name() {
            return team_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getExam_time() {
            return exam_time;
        }

        /**
         * The count is text, not a number, and stays null when it is not set.
         */
        public String getStudent_num() {
            return student_num;
        }

        public String getTotal() {
            return total;
        }

        public ArrayList<Reply> getPlcont() {
            return plcont;
        }

        /**
         * branch "1" is a teacher's reply, anything else a student's.
         */
        public static class Reply implements Serializable {
            String id, branch, teacher_name, teacher_image, student_name, student_image, content, create_time;
            /**
             * Second-level replies under this comment; the list starts empty.
             */
            ArrayList<Reply2> hfcent = new ArrayList<>();

            public String getId() {
                return id;
            }

            public String getBranch() {
                return branch;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public String getTeacher_image() {
                return teacher_image;
            }

            public String getStudent_name() {
                return student_name;
            }

            public String getStudent_image() {
                return student_image;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public ArrayList<Reply2> getHfcent() {
                return hfcent;
            }

            public static class Reply2 implements Serializable {
                /**
                 * Narrower than Reply: it has no image or create_time, so a nested reply carries
                 * names and content only.
                 */
                String id, branch, teacher_name, student_name, content;

                public String getId() {
                    return id;
                }

                public String getBranch() {
                    return branch;
                }

                public String getTeacher_name() {
                    return teacher_name;
                }

                public String getStudent_name() {
                    return student_name;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
