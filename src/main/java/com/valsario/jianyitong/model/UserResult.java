/*
 * Turns a response that holds users grouped by initial letter into one flat, letter-ordered list
 * for display. The nested UsersSort holds one list per letter from A to Z plus a 其他 list.
 * parseData walks those groups in alphabetical order, stamps each Person with its group's letter
 * (or "#" for 其他), and appends them. getPersons builds that flat list lazily on first use and
 * caches it in persons, unless setPersons has already put a non-empty list there. The flat list
 * holds the same Person instances as UsersSort, so the letter stamping also changes the grouped
 * data.
 */
package com.valsario.jianyitong.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserResult extends BaseResultModel implements Serializable {
    /**
     * Grouped source data; while it is null, parseData yields an empty list and getPersons stays
     * empty.
     */
    private UsersSort usersSort;

    /**
     * Cached flat list, either built from usersSort or supplied through setPersons. A null or
     * empty value counts as not yet built, so getPersons rebuilds it.
     */
    private List<Person> persons;

    /**
     * Builds a new list on each call by joining the letter groups A through Z and then 其他, keeping
     * each group's own order. Null groups are skipped, so a UsersSort with only B and 其他 set gives
     * the B persons followed by the 其他 persons. The list holds references to the Person objects
     * from usersSort, and each one's headLetter is overwritten. A second call writes the same
     * letters again, so repeated calls do no harm.
     */
    private List<Person> parseData() {
        List<Person> list = new ArrayList<>();
        // With no grouped data there is nothing to flatten, so an empty mutable list is returned
        // rather than null.
        if (usersSort == null) {
            return list;
        }
        // 'Z' + 1 stands for the group of names that start with no letter
        for (char c = 'A'; c <= 'Z' + 1; c++) {
            // The loop variable runs from 'A' (65) through 91, so the switch runs 27 times: once
            // per letter and once for the extra group. This fixed ascending order is what sorts
            // the result by group.
            switch (c) {
                // Each case reads one group through its getter. The null check is needed because
                // an absent group leaves its field null, and iterating it would throw.
                case 'A':
                    if (usersSort.getA() != null) {
                        for (Person person : usersSort.getA()) {
                            // String.valueOf(c) turns the loop char into a one-letter string (for
                            // example 'M' becomes "M"), so each person carries the header letter
                            // of the group it came from.
                            person.setHeadLetter(String.valueOf(c));
                        }
                        // Appending after stamping keeps each group contiguous in the result. The
                        // same pattern repeats unchanged for every letter below.
                        list.addAll(usersSort.getA());
                    }
                    break;
                case 'B':
                    if (usersSort.getB() != null) {
                        for (Person person : usersSort.getB()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        list.addAll(usersSort.getB());
                    }
                    break;
                case 'C':
                    if (usersSort.getC() != null) {
                        for (Person person : usersSort.getC()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        list.addAll(usersSort.getC());
                    }
                    break;
                case 'D':
                    if (usersSort.getD() != null) {
                        for (Person person : usersSort.getD()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        list.addAll(usersSort.getD());
                    }
                    break;
                case 'E':
                    if (usersSort.getE() != null) {
                        for (Person person : usersSort.getE()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        list.addAll(usersSort.getE());
                    }
                    break;
                case 'F':
                    if (usersSort.getF() != null) {
                        for (Person person : usersSort.getF()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        list.addAll(usersSort.getF());
                    }
                    break;
                case 'G':
                    if (usersSort.getG() != null) {
                        for (Person person : usersSort.getG()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        list.addAll(usersSort.getG());
                    }
                    break;
                case 'H':
                    if (usersSort.getH() != null) {
                        for (Person person : usersSort.getH()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        list.addAll(usersSort.getH());
                    }
                    break;
                case 'I':
                    if (usersSort.getI() != null) {
                        for (Person person : usersSort.getI()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        list.addAll(usersSort.getI());
                    }
                    break;
                case 'J':
                    if (usersSort.getJ() != null) {
                        for (Person person : usersSort.getJ()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        list.addAll(usersSort.getJ());
                    }
                    break;
                case 'K':
                    if (usersSort.getK() != null) {
                        for (Person person : usersSort.getK()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        list.addAll(usersSort.getK());
                    }
                    break;
                case 'L':
                    if (usersSort.getL() != null) {
                        for (Person person : usersSort.getL()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        list.addAll(usersSort.getL());
                    }
                    break;
                case 'M':
                    if (usersSort.getM() != null) {
                        for (Person person : usersSort.getM()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        list.addAll(usersSort.getM());
                    }
                    break;
                case 'N':
                    if (usersSort.getN() != null) {
                        for (Person person : usersSort.getN()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        list.addAll(usersSort.getN());
                    }
                    break;
                case 'O':
                    if (usersSort.getO() != null) {
                        for (Person person : usersSort.getO()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        list.addAll(usersSort.getO());
                    }
                    break;
                case 'P':
                    if (usersSort.getP() != null) {
                        for (Person person : usersSort.getP()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        list.addAll(usersSort.getP());
                    }
                    break;
                case 'Q':
                    if (usersSort.getQ() != null) {
                        for (Person person : usersSort.getQ()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        list.addAll(usersSort.getQ());
                    }
                    break;
                case 'R':
                    if (usersSort.getR() != null) {
                        for (Person person : usersSort.getR()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        list.addAll(usersSort.getR());
                    }
                    break;
                case 'S':
                    if (usersSort.getS() != null) {
                        for (Person person : usersSort.getS()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        list.addAll(usersSort.getS());
                    }
                    break;
                case 'T':
                    if (usersSort.getT() != null) {
                        for (Person person : usersSort.getT()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        list.addAll(usersSort.getT());
                    }
                    break;
                case 'U':
                    if (usersSort.getU() != null) {
                        for (Person person : usersSort.getU()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        list.addAll(usersSort.getU());
                    }
                    break;
                case 'V':
                    if (usersSort.getV() != null) {
                        for (Person person : usersSort.getV()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        list.addAll(usersSort.getV());
                    }
                    break;
                case 'W':
                    if (usersSort.getW() != null) {
                        for (Person person : usersSort.getW()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        list.addAll(usersSort.getW());
                    }
                    break;
                case 'X':
                    if (usersSort.getX() != null) {
                        for (Person person : usersSort.getX()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        list.addAll(usersSort.getX());
                    }
                    break;
                case 'Y':
                    if (usersSort.getY() != null) {
                        for (Person person : usersSort.getY()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        list.addAll(usersSort.getY());
                    }
                    break;
                case 'Z':
                    if (usersSort.getZ() != null) {
                        for (Person person : usersSort.getZ()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        list.addAll(usersSort.getZ());
                    }
                    break;
                // Matches only the final iteration, where c equals 91. The case compiles because
                // 'Z' + 1 is a compile-time constant that fits in a char.
                case 'Z' + 1:
                    if (usersSort.get其他() != null) {
                        for (Person person : usersSort.get其他()) {
                            // Persons outside A to Z get "#" instead of a letter, so they form one
                            // trailing group after Z.
                            person.setHeadLetter("#");
                        }
                        list.addAll(usersSort.get其他());
                    }
                    break;
            }
        }
        // Example: A holds two persons, Z holds one and every other group is null. The result is
        // the two persons with headLetter "A" followed by the one with "Z".
        return list;
    }

    /**
     * Returns the cached list when it has at least one element; otherwise it rebuilds the list
     * from usersSort and stores it. An empty result is not treated as cached, so every call on a
     * UserResult with no grouped persons runs parseData again. A later setUsersSort is therefore
     * picked up while the cache is still empty. A non-empty list set through setPersons is
     * returned as is, without headLetter stamping.
     */
    public List<Person> getPersons() {
        // The null test comes first so that size() is never called on a missing list; a size of 0
        // is handled the same as null.
        if (this.persons == null || this.persons.size() == 0) {
            this.persons = parseData();
        }
        return persons;
    }

    /**
     * Setting null or an empty list here makes the next getPersons call rebuild from usersSort.
     */
    public void setPersons(List<Person> persons) {
        this.persons = persons;
    }

    public UsersSort getUsersSort() {
        return usersSort;
    }

    /**
     * Does not clear persons, so if a non-empty list is already cached, getPersons keeps returning
     * it and ignores the new groups.
     */
    public void setUsersSort(UsersSort usersSort) {
        this.usersSort = usersSort;
    }

    /**
     * Holds one list per initial letter, and any field stays null while its group is absent.
     * parseData reads these groups through the getters in a fixed order, A to Z and then 其他, and
     * skips the null ones.
     */
    public static class UsersSort implements Serializable {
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
         * Read last by parseData; its members are stamped with "#" instead of a letter.
         */
        private List<Person> 其他;

        public List<Person> getA() {
            return A;
        }

        public void setA(List<Person> A) {
            this.A = A;
        }

        public List<Person> getB() {
            return B;
        }

        public void setB(List<Person> B) {
            this.B = B;
        }

        public List<Person> getC() {
            return C;
        }

        public void setC(List<Person> C) {
            this.C = C;
        }

        public List<Person> getD() {
            return D;
        }

        public void setD(List<Person> D) {
            this.D = D;
        }

        public List<Person> getE() {
            return E;
        }

        public void setE(List<Person> E) {
            this.E = E;
        }

        public List<Person> getF() {
            return F;
        }

        public void setF(List<Person> F) {
            this.F = F;
        }

        public List<Person> getG() {
            return G;
        }

        public void setG(List<Person> G) {
            this.G = G;
        }

        public List<Person> getH() {
            return H;
        }

        public void setH(List<Person> H) {
            this.H = H;
        }

        public List<Person> getI() {
            return I;
        }

        public void setI(List<Person> I) {
            this.I = I;
        }

        public List<Person> getJ() {
            return J;
        }

        public void setJ(List<Person> J) {
            this.J = J;
        }

        public List<Person> getK() {
            return K;
        }

        public void setK(List<Person> K) {
            this.K = K;
        }

        public List<Person> getL() {
            return L;
        }

        public void setL(List<Person> L) {
            this.L = L;
        }

        public List<Person> getM() {
            return M;
        }

        public void setM(List<Person> M) {
            this.M = M;
        }

        public List<Person> getN() {
            return N;
        }

        public void setN(List<Person> N) {
            this.N = N;
        }

        public List<Person> getO() {
            return O;
        }

        public void setO(List<Person> O) {
            this.O = O;
        }

        public List<Person> getP() {
            return P;
        }

        public void setP(List<Person> P) {
            this.P = P;
        }

        public List<Person> getQ() {
            return Q;
        }

        public void setQ(List<Person> Q) {
            this.Q = Q;
        }

        public List<Person> getR() {
            return R;
        }

        public void setR(List<Person> R) {
            this.R = R;
        }

        public List<Person> getS() {
            return S;
        }

        public void setS(List<Person> S) {
            this.S = S;
        }

        public List<Person> getT() {
            return T;
        }

        public void setT(List<Person> T) {
            this.T = T;
        }

        public List<Person> getU() {
            return U;
        }

        public void setU(List<Person> U) {
            this.U = U;
        }

        public List<Person> getV() {
            return V;
        }

        public void setV(List<Person> V) {
            this.V = V;
        }

        public List<Person> getW() {
            return W;
        }

        public void setW(List<Person> W) {
            this.W = W;
        }

        public List<Person> getX() {
            return X;
        }

        public void setX(List<Person> X) {
            this.X = X;
        }

        public List<Person> getY() {
            return Y;
        }

        public void setY(List<Person> Y) {
            this.Y = Y;
        }

        public List<Person> getZ() {
            return Z;
        }

        public void setZ(List<Person> Z) {
            this.Z = Z;
        }

        public List<Person> get其他() {
            return 其他;
        }

        public void set其他(List<Person> 其他) {
            this.其他 = 其他;
        }
    }

    /**
     * One user entry in the flat list. Besides the account fields it carries headLetter, set by
     * parseData, plus several boolean flags and a type value that nothing in this class sets.
     */
    public static class Person implements Serializable {
        private String userStatus;
        private String password;
        private String vipExpireDate;
        /**
         * The only field equals compares, so two entries with the same id count as equal even when
         * every other field differs.
         */
        private int userId;
        private int jobId;
        private String vipLevel;
        private String mobile;
        private String createTime;
        private String email;
        private String jobName;
        private String userName;
        /**
         * isChecked, isEmptyForTitle and isSelect all default to false and keep that value until
         * their setters are called; parseData never touches them.
         */
        private boolean isChecked;
        /**
         * Starts empty, so a Person that never went through parseData, such as one given to
         * setPersons, reports "" as its letter.
         */
        private String headLetter = "";
        /**
         * Public as well as reachable through getType and setType, so it can be changed without
         * going through the setter.
         */
        public int type;

        public String getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(String userStatus) {
            this.userStatus = userStatus;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getVipExpireDate() {
            return vipExpireDate;
        }

        public void setVipExpireDate(String vipExpireDate) {
            this.vipExpireDate = vipExpireDate;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getJobId() {
            return jobId;
        }

        public void setJobId(int jobId) {
            this.jobId = jobId;
        }

        public String getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(String vipLevel) {
            this.vipLevel = vipLevel;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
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

        public void setHeadLetter(String headLetter) {
            this.headLetter = headLetter;
        }

        private boolean isEmptyForTitle;

        public boolean isEmptyForTitle() {
            return isEmptyForTitle;
        }

        public void setEmptyForTitle(boolean emptyForTitle) {
            isEmptyForTitle = emptyForTitle;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        private boolean isSelect;

        @Override
        public String toString() {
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

        /**
         * Any object that is not a Person, null included, is unequal. For two persons only userId
         * decides, so contains, indexOf and remove on a List of Person find an entry by user id.
         */
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Person)) {
                return false;
            } else if (((Person) obj).getUserId() != this.userId) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            return userId;
        }
    }
}
