/*
 * Holds a region hierarchy as a chain of nested beans. VersionRegionBean keeps a list of top-level
 * RegionTreeBean entries, each of which owns a list of NodesBeanXX, which own NodesBeanX, which
 * own NodesBean. Every level carries the same region fields: id, name, code, full name, level,
 * parent id and province short name. Only NodesBean stores nodes as a plain String, so the typed
 * tree stops after four levels. Data goes in through the setters and comes out through the
 * getters, which hand out the stored lists themselves. Each toString first asks PatchProxy whether
 * its class's changeQuickRedirect supplies a replacement, and only otherwise builds text that
 * recurses down through every nested list.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds only the regionTree list; every other member comes from BaseResultModel.
 */
public class VersionRegionBean extends BaseResultModel {
    /**
     * Static hook consulted by PatchProxy in toString. Being static, it is shared by all instances
     * of this class, and each nested class declares its own separate one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Unlike the nested levels, whose lists start empty, this is null until setRegionTree is
     * called. Callers of getRegionTree must cope with null, and toString then prints
     * regionTree=null.
     */
    private List<RegionTreeBean> regionTree;

    public List<RegionTreeBean> getRegionTree() {
        return regionTree;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getRegionTree and toString.
     */
    public void setRegionTree(List<RegionTreeBean> regionTree) {
        this.regionTree = regionTree;
    }

    @Override
    public String toString() {
        // The number passed to isSupport and accessDispatch keys this method, and each toString in
        // this file passes a different one. When isSupport returns true, the dispatched result is
        // returned and the text below is never built.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2172, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2172, null,
                    String.class);
        }
        // Concatenating regionTree calls List.toString, which calls RegionTreeBean.toString on
        // each element, so the whole tree is rendered in one string. An empty list prints as [].
        return "VersionRegionBean{" +
                "regionTree=" + regionTree +
                '}';
    }

    /**
     * One top-level region; its nodes list holds the next level down as NodesBeanXX entries.
     */
    public static class RegionTreeBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The int fields default to 0 when the data never sets them, so a missing level or
         * parentRegionId reads as 0 rather than null.
         */
        private int level;
        private int parentRegionId;
        private String provinceShortName;
        private String regionCode;
        private String regionFullName;
        private int regionId;
        private String regionName;
        /**
         * Starts as an empty ArrayList, so getNodes returns null only after setNodes(null), and
         * looping over the children of a region without any just does nothing.
         */
        private List<NodesBeanXX> nodes = new ArrayList<>();

        public int getLevel() {
            return level;
        }

        /**
         * Returns the stored list itself, so adding to or removing from it changes this region's
         * children directly.
         */
        public List<NodesBeanXX> getNodes() {
            return nodes;
        }

        public int getParentRegionId() {
            return parentRegionId;
        }

        public String getProvinceShortName() {
            return provinceShortName;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public String getRegionFullName() {
            return regionFullName;
        }

        public int getRegionId() {
            return regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        /**
         * Replaces the list reference without copying. Passing null removes the empty-list
         * default, and getNodes then returns null.
         */
        public void setNodes(List<NodesBeanXX> nodes) {
            this.nodes = nodes;
        }

        public void setParentRegionId(int parentRegionId) {
            this.parentRegionId = parentRegionId;
        }

        public void setProvinceShortName(String provinceShortName) {
            this.provinceShortName = provinceShortName;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        public void setRegionFullName(String regionFullName) {
            this.regionFullName = regionFullName;
        }

        public void setRegionId(int regionId) {
            this.regionId = regionId;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2173, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2173, null,
                        String.class);
            }
            // Prints the scalar fields first and nodes last, with unset strings shown as 'null'.
            // For example, a region with only regionId 1 set prints RegionTreeBean{regionId=1,
            // regionName='null', regionCode='null', regionFullName='null', level=0,
            // parentRegionId=0, provinceShortName='null', nodes=[]}.
            return "RegionTreeBean{" +
                    "regionId=" + regionId +
                    ", regionName='" + regionName + '\'' +
                    ", regionCode='" + regionCode + '\'' +
                    ", regionFullName='" + regionFullName + '\'' +
                    ", level=" + level +
                    ", parentRegionId=" + parentRegionId +
                    ", provinceShortName='" + provinceShortName + '\'' +
                    ", nodes=" + nodes +
                    '}';
        }

        /**
         * Second level, declared static so it can be created without an enclosing RegionTreeBean
         * instance; its children are NodesBeanX entries.
         */
        public static class NodesBeanXX {
            public static ChangeQuickRedirect changeQuickRedirect;
            private int level;
            private int parentRegionId;
            private String provinceShortName;
            private String regionCode;
            private String regionFullName;
            private int regionId;
            private String regionName;
            /**
             * Same empty-list default as the level above, so a node with no children returns an
             * empty list rather than null.
             */
            private List<NodesBeanX> nodes = new ArrayList<>();

            public int getLevel() {
                return level;
            }

            /**
             * Hands out the live list; changes made through it are seen by this node and by its
             * toString.
             */
            public List<NodesBeanX> getNodes() {
                return nodes;
            }

            public int getParentRegionId() {
                return parentRegionId;
            }

            public String getProvinceShortName() {
                return provinceShortName;
            }

            public String getRegionCode() {
                return regionCode;
            }

            public String getRegionFullName() {
                return regionFullName;
            }

            public int getRegionId() {
                return regionId;
            }

            public String getRegionName() {
                return regionName;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setNodes(List<NodesBeanX> nodes) {
                this.nodes = nodes;
            }

            public void setParentRegionId(int parentRegionId) {
                this.parentRegionId = parentRegionId;
            }

            public void setProvinceShortName(String provinceShortName) {
                this.provinceShortName = provinceShortName;
            }

            public void setRegionCode(String regionCode) {
                this.regionCode = regionCode;
            }

            public void setRegionFullName(String regionFullName) {
                this.regionFullName = regionFullName;
            }

            public void setRegionId(int regionId) {
                this.regionId = regionId;
            }

            public void setRegionName(String regionName) {
                this.regionName = regionName;
            }

            @Override
            public String toString() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2174, null, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2174,
                            null, String.class);
                }
                // Unlike RegionTreeBean.toString, this prints nodes before provinceShortName, so
                // the nested children's text appears in the middle of this entry rather than at
                // its end.
                return "NodesBeanXX{" +
                        "regionId=" + regionId +
                        ", regionName='" + regionName + '\'' +
                        ", regionCode='" + regionCode + '\'' +
                        ", regionFullName='" + regionFullName + '\'' +
                        ", level=" + level +
                        ", parentRegionId=" + parentRegionId +
                        ", nodes=" + nodes +
                        ", provinceShortName='" + provinceShortName + '\'' +
                        '}';
            }

            /**
             * Third level, whose children are NodesBean, the last level that is typed.
             */
            public static class NodesBeanX {
                public static ChangeQuickRedirect changeQuickRedirect;
                private int level;
                private int parentRegionId;
                private String provinceShortName;
                private String regionCode;
                private String regionFullName;
                private int regionId;
                /**
                 * Starts as an empty string rather than null, so before setRegionName is called
                 * this level prints regionName='' while the other levels print regionName='null'.
                 */
                private String regionName = "";
                /**
                 * Empty-list default again, so getNodes on a third-level node without children
                 * yields an empty list.
                 */
                private List<NodesBean> nodes = new ArrayList<>();

                public int getLevel() {
                    return level;
                }

                public List<NodesBean> getNodes() {
                    return nodes;
                }

                public int getParentRegionId() {
                    return parentRegionId;
                }

                public String getProvinceShortName() {
                    return provinceShortName;
                }

                public String getRegionCode() {
                    return regionCode;
                }

                public String getRegionFullName() {
                    return regionFullName;
                }

                public int getRegionId() {
                    return regionId;
                }

                public String getRegionName() {
                    return regionName;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                /**
                 * Stores the given list as is; a null argument makes getNodes return null from
                 * then on.
                 */
                public void setNodes(List<NodesBean> nodes) {
                    this.nodes = nodes;
                }

                public void setParentRegionId(int parentRegionId) {
                    this.parentRegionId = parentRegionId;
                }

                public void setProvinceShortName(String provinceShortName) {
                    this.provinceShortName = provinceShortName;
                }

                public void setRegionCode(String regionCode) {
                    this.regionCode = regionCode;
                }

                public void setRegionFullName(String regionFullName) {
                    this.regionFullName = regionFullName;
                }

                public void setRegionId(int regionId) {
                    this.regionId = regionId;
                }

                public void setRegionName(String regionName) {
                    this.regionName = regionName;
                }

                @Override
                public String toString() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2175, null, String.class)) {
                        return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2175,
                                null, String.class);
                    }
                    // Same field order as NodesBeanXX.toString, with nodes printed between
                    // parentRegionId and provinceShortName.
                    return "NodesBeanX{" +
                            "regionId=" + regionId +
                            ", regionName='" + regionName + '\'' +
                            ", regionCode='" + regionCode + '\'' +
                            ", regionFullName='" + regionFullName + '\'' +
                            ", level=" + level +
                            ", parentRegionId=" + parentRegionId +
                            ", nodes=" + nodes +
                            ", provinceShortName='" + provinceShortName + '\'' +
                            '}';
                }

                /**
                 * Leaf level: it has no list of children, so a tree built from these types ends
                 * here whatever the incoming data contains.
                 */
                public static class NodesBean {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    private int level;
                    /**
                     * Held as a String rather than a list, so whatever value is supplied is kept
                     * as text and never turned into further nodes.
                     */
                    private String nodes;
                    private int parentRegionId;
                    private String provinceShortName;
                    private String regionCode;
                    private String regionFullName;
                    private int regionId;
                    private String regionName;

                    public int getLevel() {
                        return level;
                    }

                    public String getNodes() {
                        return nodes;
                    }

                    public int getParentRegionId() {
                        return parentRegionId;
                    }

                    public String getProvinceShortName() {
                        return provinceShortName;
                    }

                    public String getRegionCode() {
                        return regionCode;
                    }

                    public String getRegionFullName() {
                        return regionFullName;
                    }

                    public int getRegionId() {
                        return regionId;
                    }

                    public String getRegionName() {
                        return regionName;
                    }

                    public void setLevel(int level) {
                        this.level = level;
                    }

                    public void setNodes(String nodes) {
                        this.nodes = nodes;
                    }

                    public void setParentRegionId(int parentRegionId) {
                        this.parentRegionId = parentRegionId;
                    }

                    public void setProvinceShortName(String provinceShortName) {
                        this.provinceShortName = provinceShortName;
                    }

                    public void setRegionCode(String regionCode) {
                        this.regionCode = regionCode;
                    }

                    public void setRegionFullName(String regionFullName) {
                        this.regionFullName = regionFullName;
                    }

                    public void setRegionId(int regionId) {
                        this.regionId = regionId;
                    }

                    public void setRegionName(String regionName) {
                        this.regionName = regionName;
                    }

                    @Override
                    public String toString() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2176, null,
                                String.class)) {
                            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                                    2176, null, String.class);
                        }
                        // Because nodes is text here, it is printed quoted like the other strings,
                        // e.g. nodes='null' when unset, instead of as a bracketed list.
                        return "NodesBean{" +
                                "regionId=" + regionId +
                                ", regionName='" + regionName + '\'' +
                                ", regionCode='" + regionCode + '\'' +
                                ", regionFullName='" + regionFullName + '\'' +
                                ", level=" + level +
                                ", parentRegionId=" + parentRegionId +
                                ", nodes='" + nodes + '\'' +
                                ", provinceShortName='" + provinceShortName + '\'' +
                                '}';
                    }
                }
            }
        }
    }
}
