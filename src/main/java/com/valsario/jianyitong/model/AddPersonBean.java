/*
 * Holds a server result for adding people to a project, with candidates grouped by initial letter
 * in UsersSort and a flat list of Person built from those groups. getPersons returns the cached
 * flat list when it is non-empty; otherwise it calls parseData, which walks the groups A to Z and
 * then 其他, stamps each Person with its group letter or "#", and appends them in that order. The
 * flat list shares Person objects with UsersSort, so changing a Person through either view changes
 * both. Person and its nested CompanyDepartment are Serializable so entries can be passed along
 * whole.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * File Desc:
 * <p>
 * 增员数据模型
 * <p>
 */
public class AddPersonBean extends BaseResultModel {
    /**
     * Robust patch hook that PatchProxy consults before parseData and getPersons run their own
     * bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Letter-grouped source data; parseData reads it only when persons is null or empty.
     */
    private UsersSort users;
    /**
     * Cache of the flattened list, filled by getPersons from parseData or set directly; once
     * non-empty it is returned as is even if users changes later.
     */
    private List<Person> persons;

    /**
     * Flattens users into a new list, tagging each Person with the letter of its group; a null
     * users yields an empty list and null groups are skipped, so missing data never throws here.
     */
    private List<Person> parseData() {
        // If PatchProxy reports a patch for method index 1921, the patched list is returned and
        // the body below does not run.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1921, null, List.class)) {
            return (List<Person>) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1921, null, List.class);
        } else {
            // A fresh ArrayList on each call; addAll copies references, so the Person objects
            // themselves stay shared with users.
            List<Person> mainList = new ArrayList<>();
            // Returning an empty list makes getPersons store an empty cache, which it treats as
            // unset, so the next getPersons call parses again.
            if (users == null)
                return mainList;
            // Codes 65 to 90 are 'A' to 'Z'; 91 has no letter group and only selects the 其他 case.
            // Example: i = 72 gives lettle 'H', so everyone in users.getH() gets headLetter "H"
            // and is appended right after the G group.
            for (int i = 65; i <= 91; i++) {//A~Z，91为其他
                // Recomputed on each pass before the switch; only the letter cases use it.
                char lettle = (char) i;
                // Each case handles exactly one group, so the output order is fixed: A through Z,
                // then 其他, with each group's own order kept as received.
                switch (i) {
                    // Case labels are the character codes themselves: 65 is 'A', matching getA
                    // below.
                    case 65:
                        // A null group is skipped entirely; an empty group passes the check but
                        // adds nothing.
                        if (users.getA() != null) {
                            for (Person person : users.getA()) {
                                // The tag is written onto the shared Person, so it also shows when
                                // the same object is read through users.getA().
                                person.setHeadLetter(String.valueOf(lettle));
                            }
                            // Appended after tagging, so every element added already has its
                            // headLetter set.
                            mainList.addAll(users.getA());
                        }
                        // Without the break, control would fall into the next case and append that
                        // group during this pass too, so it would appear twice in the result.
                        break;
                    case 66:
                        if (users.getB() != null) {
                            for (Person person : users.getB()) {
                                person.setHeadLetter(String.valueOf(lettle));
                            }
                            mainList.addAll(users.getB());
                        }
                        break;
                    case 67:
                        if (users.getC() != null) {
                            for (Person person : users.getC()) {
                                person.setHeadLetter(String.valueOf(lettle));
                            }
                            mainList.addAll(users.getC());
                        }
                        break;
                    case 68:
                        if (users.getD() != null) {
                            for (Person person : users.getD()) {
                                person.setHeadLetter(String.valueOf(lettle));
                            }
                            mainList.addAll(users.getD());
                        }
                        break;
                    case 69:
                        if (users.getE() != null) {
                            for (Person person : users.getE()) {
                                person.setHeadLetter(String.valueOf(lettle));
                            }
                            mainList.addAll(users.getE());
                        }
                        break;
                    case 70:
                        if (users.getF() != null) {
                            for (Person person : users.getF()) {
                                person.setHeadLetter(String.valueOf(lettle));
                            }
                            mainList.addAll(users.getF());
                        }
                        break;
                    case 71:
                        if (users.getG() != null) {
                            for (Person person : users.getG()) {
                                person.setHeadLetter(String.valueOf(lettle));
                            }
                            mainList.addAll(users.getG());
                        }
                        break;
                    case 72:
                        if (users.getH() != null) {
                            for (Person person : users.getH()) {
                                person.setHeadLetter(String.valueOf(lettle));
                            }
                            mainList.addAll(users.getH());
                        }
                        break;
                    // Every letter case repeats the same null check, tagging and append, differing
                    // only in the getter; a new group needs both a UsersSort field and a case
                    // here.
                    case 73:
                        if (users.getI() != null) {
                            for (Person person : users.getI()) {
                                person.setHeadLetter(String.valueOf(lettle));
                            }
                            mainList.addAll(users.getI());
                        }
                        break;
                    case 74:
                        if (users.getJ() != null) {
                            for (Person person : users.getJ()) {
                                person.setHeadLetter(String.valueOf(lettle));
                            }
                            mainList.addAll(users.getJ());
                        }
                        break;
                    case 75:
                        if (users.getK() != null) {
                            for (Person person : users.getK()) {
                                person.setHeadLetter(String.valueOf(lettle));
                            }
                            mainList.addAll(users.getK());
                        }
                        break;
                    case 76:
                        if (users.getL() != null) {
                            for (Person person : users.getL()) {
                                person.setHeadLetter(String.valueOf(lettle));
                            }
                            mainList.addAll(users.getL());
                        }
                        break;
                    case 77:
                        if (users.getM() != null) {
                            for (Person person : users.getM()) {
                                person.setHeadLetter(String.valueOf(lettle));
                            }
                            mainList.addAll(users.getM());
                        }
                        break;
                    // 78 is 'N', so this case reads getN and tags "N".
                    case 78:
                        if (users.getN() != null) {
                            for (Person person : users.getN()) {
                                person.setHeadLetter(String.valueOf(lettle));
                            }
                            mainList.addAll(users.getN());
                        }
                        break;
                    case 79:
                        if (users.getO() != null) {
                            for (Person person : users.getO()) {
                                person.setHeadLetter(String.valueOf(lettle));
                            }
                            mainList.addAll(users.getO());
                        }
                        break;
                    case 80:
                        if (users.getP() != null) {
                            for (Person person : users.getP()) {
                                person.setHeadLetter(String.valueOf(lettle));
                            }
                            mainList.addAll(users.getP());
                        }
                        break;
                    case 81:
                        if (users.getQ() != null) {
                            for (Person person : users.getQ()) {
                                person.setHeadLetter(String.valueOf(lettle));
                            }
                            mainList.addAll(users.getQ());
                        }
                        break;
                    case 82:
                        if (users.getR() != null) {
                            for (Person person : users.getR()) {
                                person.setHeadLetter(String.valueOf(lettle));
                            }
                            mainList.addAll(users.getR());
                        }
                        break;
                    case 83:
                        if (users.getS() != null) {
                            for (Person person : users.getS()) {
                                person.setHeadLetter(String.valueOf(lettle));
                            }
                            mainList.addAll(users.getS());
                        }
                        break;
                    case 84:
                        if (users.getT() != null) {
                            for (Person person : users.getT()) {
                                person.setHeadLetter(String.valueOf(lettle));
                            }
                            mainList.addAll(users.getT());
                        }
                        break;
                    case 85:
                        if (users.getU() != null) {
                            for (Person person : users.getU()) {
                                person.setHeadLetter(String.valueOf(lettle));
                            }
                            mainList.addAll(users.getU());
                        }
                        break;
                    case 86:
                        if (users.getV() != null) {
                            for (Person person : users.getV()) {
                                person.setHeadLetter(String.valueOf(lettle));
                            }
                            mainList.addAll(users.getV());
                        }
                        break;
                    case 87:
                        if (users.getW() != null) {
                            for (Person person : users.getW()) {
                                person.setHeadLetter(String.valueOf(lettle));
                            }
                            mainList.addAll(users.getW());
                        }
                        break;
                    case 88:
                        if (users.getX() != null) {
                            for (Person person : users.getX()) {
                                person.setHeadLetter(String.valueOf(lettle));
                            }
                            mainList.addAll(users.getX());
                        }
                        break;
                    case 89:
                        if (users.getY() != null) {
                            for (Person person : users.getY()) {
                                person.setHeadLetter(String.valueOf(lettle));
                            }
                            mainList.addAll(users.getY());
                        }
                        break;
                    // Last letter case; 'Z' (90) is the highest code mapped to a letter group,
                    // since the loop stops at 91.
                    case 90:
                        if (users.getZ() != null) {
                            for (Person person : users.getZ()) {
                                person.setHeadLetter(String.valueOf(lettle));
                            }
                            mainList.addAll(users.getZ());
                        }
                        break;
                    // Code 91 selects the 其他 group; lettle, which is '[' at this point, is not
                    // used.
                    case 91:
                        if (users.get其他() != null) {
                            for (Person person : users.get其他()) {
                                // Every member of 其他 gets "#" whatever their name, so grouping
                                // comes only from which list the data put them in, and these
                                // people follow the Z group.
                                person.setHeadLetter("#");
                            }
                            mainList.addAll(users.get其他());
                        }
                        break;

                }
            }
            // Never null: at worst the empty list created above.
            return mainList;
        }

    }

    /**
     * Builds the flat list lazily and caches it. Example: with persons null and users holding two
     * people in B and one in 其他, the first call stores and returns them tagged [B, B, #]; later
     * calls return that same list without parsing again.
     */
    public List<Person> getPersons() {
        // A patch registered for method index 1920 replaces this whole lookup.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1920, null, List.class)) {
            return (List<Person>) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1920, null, List.class);
        } else {
            // The assignment inside the conditional stores parseData's result in persons before
            // returning it; an empty result is stored too but counts as missing on the next call.
            return persons == null || persons.size() == 0 ? persons = parseData() : persons;
        }
    }

    /**
     * Returns the users field itself despite the accessor name; no copy is made.
     */
    public UsersSort getUsersSort() {
        return users;
    }

    /**
     * A non-empty list set here wins over users: getPersons returns it without parsing.
     */
    public void setPersons(List<Person> persons) {
        this.persons = persons;
    }

    /**
     * Replacing users does not clear persons, so once a non-empty list is cached getPersons keeps
     * returning the old entries; setPersons(null) makes the next getPersons rebuild from the new
     * users.
     */
    public void setUsersSort(UsersSort users) {
        this.users = users;
    }

    /**
     * Holds the candidate lists by group: one list per letter field A to Z plus 其他. Any of them
     * may be null; parseData skips null lists.
     */
    public static class UsersSort implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * These single-letter fields are tied to letters only through parseData's switch: A is
         * read when i is 65 and its members are tagged "A".
         */
        private List<Person> A;
        private List<Person> B;
        private List<Person> C;
        private List<Person> D;
        private List<Person> E;
        private List<Person> F;
        private List<Person> G;
        private List<Person> H;
        private List<Person> I;
        private List<Person> J;
        private List<Person> K;
        private List<Person> L;
        private List<Person> M;
        private List<Person> N;
        private List<Person> O;
        private List<Person> P;
        private List<Person> Q;
        private List<Person> R;
        private List<Person> S;
        private List<Person> T;
        private List<Person> U;
        private List<Person> V;
        private List<Person> W;
        private List<Person> X;
        private List<Person> Y;
        private List<Person> Z;
        /**
         * Non-ASCII field name; its accessors are get其他 and set其他, and parseData tags its members
         * "#".
         */
        private List<Person> 其他;

        public List<Person> getA() {
            return A;
        }

        public List<Person> getB() {
            return B;
        }

        public List<Person> getC() {
            return C;
        }

        public List<Person> getD() {
            return D;
        }

        public List<Person> getE() {
            return E;
        }

        public List<Person> getF() {
            return F;
        }

        public List<Person> getG() {
            return G;
        }

        public List<Person> getH() {
            return H;
        }

        public List<Person> getI() {
            return I;
        }

        public List<Person> getJ() {
            return J;
        }

        public List<Person> getK() {
            return K;
        }

        public List<Person> getL() {
            return L;
        }

        public List<Person> getM() {
            return M;
        }

        public List<Person> getN() {
            return N;
        }

        public List<Person> getO() {
            return O;
        }

        public List<Person> getP() {
            return P;
        }

        public List<Person> getQ() {
            return Q;
        }

        public List<Person> getR() {
            return R;
        }

        public List<Person> getS() {
            return S;
        }

        public List<Person> getT() {
            return T;
        }

        public List<Person> getU() {
            return U;
        }

        public List<Person> getV() {
            return V;
        }

        public List<Person> getW() {
            return W;
        }

        public List<Person> getX() {
            return X;
        }

        public List<Person> getY() {
            return Y;
        }

        public List<Person> getZ() {
            return Z;
        }

        public List<Person> get其他() {
            return 其他;
        }

        /**
         * Setters store the given list reference without copying, so later edits to that list show
         * up here and in the next parseData run.
         */
        public void setA(List<Person> a) {
            A = a;
        }

        public void setB(List<Person> b) {
            B = b;
        }

        public void setC(List<Person> c) {
            C = c;
        }

        public void setD(List<Person> d) {
            D = d;
        }

        public void setE(List<Person> e) {
            E = e;
        }

        public void setF(List<Person> f) {
            F = f;
        }

        public void setG(List<Person> g) {
            G = g;
        }

        public void setH(List<Person> h) {
            H = h;
        }

        public void setI(List<Person> i) {
            I = i;
        }

        public void setJ(List<Person> j) {
            J = j;
        }

        public void setK(List<Person> k) {
            K = k;
        }

        public void setL(List<Person> l) {
            L = l;
        }

        public void setM(List<Person> m) {
            M = m;
        }

        public void setN(List<Person> n) {
            N = n;
        }

        public void setO(List<Person> o) {
            O = o;
        }

        public void setP(List<Person> p) {
            P = p;
        }

        public void setQ(List<Person> q) {
            Q = q;
        }

        public void setR(List<Person> r) {
            R = r;
        }

        public void setS(List<Person> s) {
            S = s;
        }

        public void setT(List<Person> t) {
            T = t;
        }

        public void setU(List<Person> u) {
            U = u;
        }

        public void setV(List<Person> v) {
            V = v;
        }

        public void setW(List<Person> w) {
            W = w;
        }

        public void setX(List<Person> x) {
            X = x;
        }

        public void setY(List<Person> y) {
            Y = y;
        }

        public void setZ(List<Person> z) {
            Z = z;
        }

        public void set其他(List<Person> 其他) {
            this.其他 = 其他;
        }
    }

    /**
     * One candidate person; headLetter is filled by parseData, while isChecked and type are plain
     * state set through setters.
     */
    public static class Person implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String departmentName;          //公司部门名字
        private int ifJoinProject;              //是否加入该项目
        private String mobile;                  //手机号
        private String userName;                //用户姓名
        private int userId;                     //用户id
        private String avatarUrl;               //头像地址
        /**
         * Overwritten each time parseData runs, so a value set earlier through setHeadLetter does
         * not survive a rebuild.
         */
        private String headLetter;              //头部字母
        /**
         * Structured department record, separate from the departmentName string; this class does
         * not keep the two in step.
         */
        private CompanyDepartment department;//公司部门
        private int type;
        /**
         * Not touched by parseData; starts false and changes only through setChecked.
         */
        private boolean isChecked;
        public void setType(int type) {
            this.type = type;
        }
        public int getType() {
            return type;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public CompanyDepartment getDepartment() {
            // Null when no department was set or deserialized.
            return department;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getHeadLetter() {
            return headLetter;
        }


        public int getIfJoinProject() {
            return ifJoinProject;
        }

        public String getMobile() {
            return mobile;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setDepartment(CompanyDepartment department) {
            this.department = department;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public void setHeadLetter(String headLetter) {
            this.headLetter = headLetter;
        }


        public void setIfJoinProject(int ifJoinProject) {
            this.ifJoinProject = ifJoinProject;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        @Override
        public String toString() {
            // A patch for method index 1922 replaces this output; otherwise it lists every field,
            // and department is rendered through CompanyDepartment.toString or as "null".
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1922, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1922, null, String.class);
            } else {
                return "Person{" +
                        "departmentName='" + departmentName + '\'' +
                        ", ifJoinProject=" + ifJoinProject +
                        ", mobile='" + mobile + '\'' +
                        ", userName='" + userName + '\'' +
                        ", userId=" + userId +
                        ", avatarUrl='" + avatarUrl + '\'' +
                        ", headLetter='" + headLetter + '\'' +
                        ", type=" + type +
                        ", isChecked=" + isChecked +
                        ", department=" + department +
                        '}';
            }

        }

        /**
         * Company department record for a Person. Id and flag fields are boxed, so they can be
         * null when absent, except ifCompanyDepartmentAvailable, which is a primitive and defaults
         * to false.
         */
        public static class CompanyDepartment implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * companyDepartmentId and parentCompanyDepartmentId are Integer, so == compares
             * references and can differ for equal values outside the small cached range; equals or
             * intValue compares the numbers.
             */
            private Integer companyDepartmentId;
            private String companyDepartmentName;
            private Integer companyId;
            private Integer parentCompanyDepartmentId;
            /**
             * Boxed Boolean: assigning getIfJob() or getIfRoot() to a boolean throws
             * NullPointerException when the value is unset.
             */
            private Boolean ifJob;
            private Boolean ifRoot;
            private boolean ifCompanyDepartmentAvailable;

            public Integer getCompanyDepartmentId() {
                return companyDepartmentId;
            }

            public String getCompanyDepartmentName() {
                return companyDepartmentName;
            }

            public Integer getCompanyId() {
                return companyId;
            }

            /**
             * Primitive result, so unlike the other flags this never returns null; an unset value
             * reads as false.
             */
            public boolean getIfCompanyDepartmentAvailable() {
                return ifCompanyDepartmentAvailable;
            }

            public Boolean getIfJob() {
                return ifJob;
            }

            public Boolean getIfRoot() {
                return ifRoot;
            }

            public Integer getParentCompanyDepartmentId() {
                return parentCompanyDepartmentId;
            }

            public void setCompanyDepartmentId(Integer companyDepartmentId) {
                this.companyDepartmentId = companyDepartmentId;
            }

            public void setCompanyDepartmentName(String companyDepartmentName) {
                this.companyDepartmentName = companyDepartmentName;
            }

            public void setCompanyId(Integer companyId) {
                this.companyId = companyId;
            }

            public void setIfCompanyDepartmentAvailable(boolean ifCompanyDepartmentAvailable) {
                this.ifCompanyDepartmentAvailable = ifCompanyDepartmentAvailable;
            }

            public void setIfJob(Boolean ifJob) {
                this.ifJob = ifJob;
            }

            public void setIfRoot(Boolean ifRoot) {
                this.ifRoot = ifRoot;
            }

            public void setParentCompanyDepartmentId(Integer parentCompanyDepartmentId) {
                this.parentCompanyDepartmentId = parentCompanyDepartmentId;
            }

            @Override
            public String toString() {
                // A patch for method index 1923 replaces this output; otherwise unset boxed fields
                // print as "null".
                if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1923, null, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1923, null, String.class);
                } else {
                    return "CompanyDepartment{" +
                            "companyDepartmentId=" + companyDepartmentId +
                            ", companyDepartmentName='" + companyDepartmentName + '\'' +
                            ", companyId=" + companyId +
                            ", parentCompanyDepartmentId=" + parentCompanyDepartmentId +
                            ", ifJob=" + ifJob +
                            ", ifRoot=" + ifRoot +
                            ", ifCompanyDepartmentAvailable=" + ifCompanyDepartmentAvailable +
                            '}';
                }

            }
        }
    }


}
