/*
 * Holds a reply status, a message and a result with three parts: one agent area, the agent's info
 * and a list of all agent areas. Each area is a province, a city and a district, each of which
 * holds only a name. The single area and the list items use separate nested types of identical
 * shape. Code written for one therefore cannot take the other without copying names across.
 */
package com.android.autohome.feature.mine.bean;

import java.util.List;

/**
 * Agent area check for activating a device at a place
 */
public class DebtCheckLoactionBean {
    private int status;
    private String msg;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Any of the three result parts may be null when never set, and so may the nested
         * province, city and district objects. A chain like getAgent_area().getCity().getName()
         * therefore needs a check at each step.
         */
        private AgentAreaBean agent_area;
        private AgentInfoBean agent_info;
        /**
         * Null until set; the list says nothing by itself about whether agent_area appears among
         * its items.
         */
        private List<AllAgentAreaBean> all_agent_area;

        public AgentAreaBean getAgent_area() {
            return agent_area;
        }

        public void setAgent_area(AgentAreaBean agent_area) {
            this.agent_area = agent_area;
        }

        public AgentInfoBean getAgent_info() {
            return agent_info;
        }

        public void setAgent_info(AgentInfoBean agent_info) {
            this.agent_info = agent_info;
        }

        public List<AllAgentAreaBean> getAll_agent_area() {
            return all_agent_area;
        }

        public void setAll_agent_area(List<AllAgentAreaBean> all_agent_area) {
            this.all_agent_area = all_agent_area;
        }

        /**
         * Province, city and district are separate objects, not strings, so each level adds one
         * more call and one more possible null.
         */
        public static class AgentAreaBean {
            private ProvinceBean province;
            private CityBean city;
            private DistrictBean district;

            public ProvinceBean getProvince() {
                return province;
            }

            public void setProvince(ProvinceBean province) {
                this.province = province;
            }

            public CityBean getCity() {
                return city;
            }

            public void setCity(CityBean city) {
                this.city = city;
            }

            public DistrictBean getDistrict() {
                return district;
            }

            public void setDistrict(DistrictBean district) {
                this.district = district;
            }

            /**
             * Each level type holds one String name. AgentAreaBean.ProvinceBean and
             * AllAgentAreaBean.ProvinceBean are distinct classes, and the same goes for city and
             * district.
             */
            public static class ProvinceBean {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

            }

            public static class CityBean {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

            }

            public static class DistrictBean {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

            }
        }

        public static class AgentInfoBean {
            /**
             * agent_name is the only field of the agent info; it is a String and null when never
             * set.
             */
            private String agent_name;

            public String getAgent_name() {
                return agent_name;
            }

            public void setAgent_name(String agent_name) {
                this.agent_name = agent_name;
            }

        }

        /**
         * Same fields as AgentAreaBean but with its own nested types, so comparing an item here
         * with agent_area must go level by level through getName.
         */
        public static class AllAgentAreaBean {
            private ProvinceBean province;
            private CityBean city;
            private DistrictBean district;

            public ProvinceBean getProvince() {
                return province;
            }

            public void setProvince(ProvinceBean province) {
                this.province = province;
            }

            public CityBean getCity() {
                return city;
            }

            public void setCity(CityBean city) {
                this.city = city;
            }

            public DistrictBean getDistrict() {
                return district;
            }

            public void setDistrict(DistrictBean district) {
                this.district = district;
            }

            /**
             * Mirrors AgentAreaBean.ProvinceBean field for field; a change to one must be repeated
             * in the other to keep the two shapes alike.
             */
            public static class ProvinceBean {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

            }

            public static class CityBean {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

            }

            public static class DistrictBean {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

            }
        }
    }
}
