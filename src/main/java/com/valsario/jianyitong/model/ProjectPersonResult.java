/*
 * Flattens people that arrive grouped into per-letter lists into one list, ordered A to Z with the
 * 其他 group last. The UsersSort set through setUsersSort is the source. On first use, getPersons
 * builds the flat list through parseData, stamps each Person with its group's head letter, and
 * keeps the list in persons so later calls return it. The flat list holds the same Person objects
 * as the UsersSort lists, so head letters set here are visible through both. Several methods first
 * ask PatchProxy whether a patch is installed and, if so, return the patched result instead.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProjectPersonResult extends BaseResultModel {
    /**
     * Patch hook passed to every PatchProxy call in this class. Being static, it is shared by all
     * instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Source of the grouped lists read by parseData. A null value yields an empty result.
     */
    private UsersSort usersSort;
    /**
     * Cached flat list. A null or empty value means getPersons rebuilds it from usersSort on its
     * next call.
     */
    private List<Person> persons;

    @Override
    public String toString() {
        // If PatchProxy reports a patch for this method, the patched result is returned and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2103, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2103, null, String.class);
        }
        // Prints both the grouped source and the cache. persons may still be null here if
        // getPersons has not yet run.
        return "UserInfoResult{" +
                "usersSort=" + usersSort +
                ", persons=" + persons +
                '}';
    }

    /**
     * Replacing the source does not clear the cache. If persons is already non-empty, getPersons
     * keeps returning the old list.
     */
    public void setUsersSort(UsersSort usersSort) {
        this.usersSort = usersSort;
    }

    /**
     * getPersons returns a non-empty list set here as is, and parseData never runs. A null or
     * empty list makes getPersons rebuild from usersSort and overwrite this value.
     */
    public void setPersons(List<Person> persons) {
        this.persons = persons;
    }

    public List<Person> getPersons() {
        // Same patch check as in toString, under this method's own id.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2104, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2104, null, List.class);
        }
        // Only a non-empty cache counts as built. An empty result is rebuilt on every call, for
        // example when usersSort is null or all its lists are null.
        if (persons != null && persons.size() != 0)
            return persons;
        // The fresh list is stored before it is returned, so a caller that changes the returned
        // list also changes the cached one.
        persons = parseData();
        return persons;
    }

    /**
     * Builds the flat list in a fixed order: groups A through Z, then 其他. Example: A holds p1 and
     * p2, C holds p3, 其他 holds p4, and the rest are null. The result is [p1, p2, p3, p4] with head
     * letters A, A, C and #.
     */
    private List<Person> parseData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2105, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2105, null, List.class);
        }
        // A new list on each call. Its entries are the same Person objects held by usersSort.
        List<Person> mapList = new ArrayList<>();

        if (usersSort == null)
            return mapList;
        // 'Z' + 1 is 91, so i runs from 65 to 91. Values 65 to 90 are the character codes of A to
        // Z, and 91 serves only as the slot for the 其他 group, taken last.
        for (int i = 65; i <= 'Z' + 1; i++) {
            // c is the head letter for cases 65 to 90. In case 91 it is '[' and is not used,
            // because that group gets # instead.
            char c = (char) i;
            // Every case handles one group the same way: it skips the group when null, otherwise
            // stamps each member's head letter and appends the whole list. An empty list adds
            // nothing. A null element inside a list throws when its head letter is set.
            switch (i) {
                case 65:
                    if (usersSort.getA() != null) {
                        for (Person person : usersSort.getA()) {
                            // Overwrites whatever head letter the person already had.
                            person.setHeadLetter(String.valueOf(c));
                        }
                        // addAll keeps each group's own order. Nothing is sorted within a letter.
                        mapList.addAll(usersSort.getA());
                    }
                    break;
                case 66:
                    if (usersSort.getB() != null) {
                        for (Person person : usersSort.getB()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        mapList.addAll(usersSort.getB());
                    }
                    break;
                case 67:
                    if (usersSort.getC() != null) {
                        for (Person person : usersSort.getC()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        mapList.addAll(usersSort.getC());
                    }
                    break;
                case 68:
                    if (usersSort.getD() != null) {
                        for (Person person : usersSort.getD()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        mapList.addAll(usersSort.getD());
                    }
                    break;
                case 69:
                    if (usersSort.getE() != null) {
                        for (Person person : usersSort.getE()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        mapList.addAll(usersSort.getE());
                    }
                    break;
                case 70:
                    if (usersSort.getF() != null) {
                        for (Person person : usersSort.getF()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        mapList.addAll(usersSort.getF());
                    }
                    break;
                case 71:
                    if (usersSort.getG() != null) {
                        for (Person person : usersSort.getG()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        mapList.addAll(usersSort.getG());
                    }
                    break;
                case 72:
                    if (usersSort.getH() != null) {
                        for (Person person : usersSort.getH()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        mapList.addAll(usersSort.getH());
                    }
                    break;
                case 73:
                    if (usersSort.getI() != null) {
                        for (Person person : usersSort.getI()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        mapList.addAll(usersSort.getI());
                    }
                    break;
                case 74:
                    if (usersSort.getJ() != null) {
                        for (Person person : usersSort.getJ()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        mapList.addAll(usersSort.getJ());
                    }
                    break;
                case 75:
                    if (usersSort.getK() != null) {
                        for (Person person : usersSort.getK()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        mapList.addAll(usersSort.getK());
                    }
                    break;
                case 76:
                    if (usersSort.getL() != null) {
                        for (Person person : usersSort.getL()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        mapList.addAll(usersSort.getL());
                    }
                    break;
                case 77:
                    if (usersSort.getM() != null) {
                        for (Person person : usersSort.getM()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        mapList.addAll(usersSort.getM());
                    }
                    break;
                case 78:
                    if (usersSort.getN() != null) {
                        for (Person person : usersSort.getN()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        mapList.addAll(usersSort.getN());
                    }
                    break;
                case 79:
                    if (usersSort.getO() != null) {
                        for (Person person : usersSort.getO()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        mapList.addAll(usersSort.getO());
                    }
                    break;
                case 80:
                    if (usersSort.getP() != null) {
                        for (Person person : usersSort.getP()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        mapList.addAll(usersSort.getP());
                    }
                    break;
                case 81:
                    if (usersSort.getQ() != null) {
                        for (Person person : usersSort.getQ()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        mapList.addAll(usersSort.getQ());
                    }
                    break;
                case 82:
                    if (usersSort.getR() != null) {
                        for (Person person : usersSort.getR()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        mapList.addAll(usersSort.getR());
                    }
                    break;
                case 83:
                    if (usersSort.getS() != null) {
                        for (Person person : usersSort.getS()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        mapList.addAll(usersSort.getS());
                    }
                    break;
                case 84:
                    if (usersSort.getT() != null) {
                        for (Person person : usersSort.getT()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        mapList.addAll(usersSort.getT());
                    }
                    break;
                case 85:
                    if (usersSort.getU() != null) {
                        for (Person person : usersSort.getU()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        mapList.addAll(usersSort.getU());
                    }
                    break;
                case 86:
                    if (usersSort.getV() != null) {
                        for (Person person : usersSort.getV()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        mapList.addAll(usersSort.getV());
                    }
                    break;
                case 87:
                    if (usersSort.getW() != null) {
                        for (Person person : usersSort.getW()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        mapList.addAll(usersSort.getW());
                    }
                    break;
                case 88:
                    if (usersSort.getX() != null) {
                        for (Person person : usersSort.getX()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        mapList.addAll(usersSort.getX());
                    }
                    break;
                case 89:
                    if (usersSort.getY() != null) {
                        for (Person person : usersSort.getY()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        mapList.addAll(usersSort.getY());
                    }
                    break;
                case 90:
                    if (usersSort.getZ() != null) {
                        for (Person person : usersSort.getZ()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        mapList.addAll(usersSort.getZ());
                    }
                    break;
                // Catch-all group placed after Z. Its members get # rather than a letter.
                case 91:
                    if (usersSort.get其他() != null) {
                        for (Person person : usersSort.get其他()) {
                            person.setHeadLetter("#");
                        }
                        mapList.addAll(usersSort.get其他());
                    }
                    break;
            }
        }
        return mapList;
    }

    /**
     * Returns the source exactly as set. It is never rebuilt from persons.
     */
    public UsersSort getUsersSort() {
        return usersSort;
    }

    /**
     * Groups people under the keys A to Z plus 其他. Any list may be null, which parseData treats as
     * an absent group. Head letters are not stored here: parseData writes them onto each Person.
     * The static patch hook is not part of an instance's serialized state.
     */
    public static class UsersSort implements Serializable {
        /**
         * 支持静&动态补丁
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * One list per letter. If the same Person appears in two lists, parseData adds it twice,
         * and the later group's head letter wins for both entries.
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
         * The group parseData takes after Z, stamping its members with #.
         */
        private List<Person> 其他;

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
    }

    /**
     * A single person entry. parseData fills only headLetter. isChecked, isEmptyForTitle and type
     * change only through their setters in the code here.
     */
    public static class Person implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * False by default, and parseData never touches it.
         */
        private boolean isChecked;
        /**
         * Starts empty, so a Person that parseData has not reached returns "" rather than null
         * from getHeadLetter.
         */
        private String headLetter = "";
        private boolean isEmptyForTitle;
        /**
         * Public, so it can be written directly as well as through setType.
         */
        public int type;
        private String userStatus;
        private String password;
        private String vipExpireDate;
        /**
         * userId and jobId together are the identity that equals compares.
         */
        private int userId;
        private int jobId;
        private String vipLevel;
        private String mobile;
        private String createTime;
        private String email;
        private String jobName;
        private String userName;

        public void setUserStatus(String userStatus) {
            this.userStatus = userStatus;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setVipExpireDate(String vipExpireDate) {
            this.vipExpireDate = vipExpireDate;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setJobId(int jobId) {
            this.jobId = jobId;
        }

        public void setVipLevel(String vipLevel) {
            this.vipLevel = vipLevel;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserStatus() {
            return userStatus;
        }

        public String getPassword() {
            return password;
        }

        public String getVipExpireDate() {
            return vipExpireDate;
        }

        public int getUserId() {
            return userId;
        }

        public int getJobId() {
            return jobId;
        }

        public String getVipLevel() {
            return vipLevel;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEmail() {
            return email;
        }

        public String getJobName() {
            return jobName;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getHeadLetter() {
            return headLetter;
        }

        /**
         * parseData calls this for every member of a non-null group.
         */
        public void setHeadLetter(String headLetter) {
            this.headLetter = headLetter;
        }

        public boolean isEmptyForTitle() {
            return isEmptyForTitle;
        }

        public void setEmptyForTitle(boolean emptyForTitle) {
            isEmptyForTitle = emptyForTitle;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        @Override
        public String toString() {
            // Same patch check as the outer toString, under its own id.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2106, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2106, null, String.class);
            }
            // Includes every data field except type.
            return "Person{" +
                    "userStatus='" + userStatus + '\'' +
                    ", password='" + password + '\'' +
                    ", vipExpireDate='" + vipExpireDate + '\'' +
                    ", userId=" + userId +
                    ", jobId=" + jobId +
                    ", vipLevel='" + vipLevel + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", email='" + email + '\'' +
                    ", jobName='" + jobName + '\'' +
                    ", userName='" + userName + '\'' +
                    ", isChecked=" + isChecked +
                    ", headLetter='" + headLetter + '\'' +
                    ", isEmptyForTitle=" + isEmptyForTitle +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            // A patch, if present, decides equality, and its Boolean result is unboxed.
            if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 2107, new Class[]{Object.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, 2107, new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
            }
            // instanceof also rejects null, so equals(null) returns false.
            if (!(o instanceof Person)) {
                return false;
            }
            Person person = (Person) o;
            // Only userId and jobId are compared. Example: (userId 7, jobId 3) equals another (7,
            // 3) even if the names or checked flags differ, but (7, 4) is a different entry. List
            // methods such as contains and remove follow this rule.
            return person.getUserId() == userId && person.getJobId() == jobId;
        }

        @Override
        public int hashCode() {
            return 31 * userId + jobId;
        }
    }
}
