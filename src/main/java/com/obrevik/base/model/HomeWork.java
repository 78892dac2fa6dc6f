/*
 * Describes one homework post with its hand-ins and comment thread. The wrapper holds a single
 * Student, which holds the post, the taskarr list and the plcont comments; each Reply holds hfcent
 * nested replies. The shape mirrors GouTong.Student, but the two are separate types with no shared
 * parent, so code for one cannot take the other.
 */
package com.obrevik.base.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Homework detail {list: Student}. taskarr holds the students who handed it in.
 */
public class HomeWork implements Serializable {
    /**
     * Null until set.
     */
    Student list;

    @Override
    public String toString() {
        // Prints through Student.toString, which shows id, title, content and both counts.
        return "HomeWork{" +
                "list=" + list +
                '}';
    }

    public Student getList() {
        return list;
    }

    public static class Student implements Serializable {
        /**
         * picture and video are comma-separated URLs; file is a single URL.
         */
        String id, title, content, picture, video, file, teacher_name, teacher_image, student_name, course_name,
                team_name, create_time, taskarr_count, unpaidtask_count;
        /**
         * Starts as an empty list. Its size and taskarr_count are separate values, and nothing
         * here keeps them equal.
         */
        ArrayList<HomewokStudent.Infor> taskarr = new ArrayList<>();
        /**
         * Top-level comments; the list starts empty.
         */
        ArrayList<Reply> plcont = new ArrayList<>();

        @Override
        public String toString() {
            // The counts print as their raw strings, for example taskarr_count='3', or null when
            // unset.
            return "Student{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", content='" + content + '\'' +
                    ", taskarr_count='" + taskarr_count + '\'' +
                    ", unpaidtask_count='" + unpaidtask_count + '\'' +
                    '}';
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

        public String getTaskarr_count() {
            return taskarr_count;
        }

        /**
         * Text; parse it before comparing or adding.
         */
        public String getUnpaidtask_count() {
            return unpaidtask_count;
        }

        public ArrayList<HomewokStudent.Infor> getTaskarr() {
            return taskarr;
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
             * Nested replies under this comment; the list starts empty.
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

            /**
             * Unlike GouTong's Reply2, adds a name field, while keeping branch, teacher_name and
             * student_name.
             */
            public static class Reply2 implements Serializable {
                /**
                 * name is the replier's name as one field, used by the per-student homework screen.
                 */
                String id, branch, teacher_name, student_name, name, content;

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

                public String getName() {
                    return name;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
