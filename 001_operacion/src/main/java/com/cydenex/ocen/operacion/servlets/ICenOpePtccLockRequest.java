/*
 * Describes the request that adds and removes lock associations as a tree of exchange structures.
 * The root `__CenOpePtccLock__` holds one repeatable list of Add entries and one of Remove
 * entries, and each entry is a set of typed fields. Callers read a list by count and index, then
 * read each entry's fields through getters that find a field by its offset in the declaration
 * array. Every getter throws InvalidRequest when its read fails, and each exists method turns that
 * failure into false. Add's date getter depends on the calling thread's Session being set through
 * writeSession first, since it converts the date using that session's user id.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpePtccLockRequest extends Request, IValidable{

    public int getAddCount() throws InvalidRequest;

    public Add getAdd(int index) throws InvalidRequest;

    public boolean existsAdd();

    public int getRemoveCount() throws InvalidRequest;

    public Remove getRemove(int index) throws InvalidRequest;

    public boolean existsRemove();



    class __CenOpePtccLock__ extends ExchangeStructure3{
        /**
         * Base index returned when the definitions are appended; Add is found at this value plus 0
         * and Remove at plus 1, matching their order in the constructor's array.
         */
        private int nInitialComplexDefinition;
        /**
         * Static, but held per thread, so each thread has its own Session. Add.getAsignedDate reads the
         * user from it.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
            // Because the holder is inheritable, a thread started from one that called
            // writeSession begins with that same Session; any other thread begins with the fresh
            // Session this method creates.
            protected Session initialValue() {
                return new Session();
            }
        };

        protected __CenOpePtccLock__(String strName, boolean bRepeatable, boolean bMandatory){
            super(strName, bRepeatable, bMandatory);
            // The array order fixes the offsets the getters use; inserting a structure before
            // Remove would move Remove to offset 2, and getRemove would then read the wrong list.
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
                new Add(),
                new Remove(),

            };
            // The returned value is kept as the base for the plus 0 and plus 1 lookups below, so
            // those lookups do not depend on what the superclass registered earlier.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpePtccLock__(){
            // The root is named CenOpePtccLock and passed false for repeatable and mandatory; the
            // arranger is attached only after the definitions exist.
            this("CenOpePtccLock", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Replaces the calling thread's session for all instances, including the one Add uses for date
         * conversion.
         */
        void writeSession(Session session) {
            // Only the current thread's slot changes; sessions set on other threads, and those
            // already inherited by child threads, keep their value.
            SESSION.set(session);
        }
        Session readSession() { 
            return SESSION.get();
        }

        public int getAddCount() throws InvalidRequest {
            // A request with no add entries gives 0 here, which existsAdd reports as false.
            return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
        }

        public Add getAdd(int index) throws InvalidRequest { 
            return (Add)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(index);
        }

        public boolean existsAdd() { 
            try{
                // False both for an empty list and when the count read throws InvalidRequest, so
                // callers cannot tell the two apart.
                return getAddCount() > 0;
            }catch(InvalidRequest ex){
                return false;
            }
        }

        public int getRemoveCount() throws InvalidRequest {
            // Same lookup as getAddCount, but at offset plus 1, the Remove list.
            return readFinalStructureForRead(nInitialComplexDefinition+1).readInstanceCount();
        }

        public Remove getRemove(int index) throws InvalidRequest { 
            return (Remove)readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(index);
        }

        public boolean existsRemove() { 
            try{
                return getRemoveCount() > 0;
            }catch(InvalidRequest ex){
                return false;
            }
        }

    }

    /**
     * One entry of the repeatable add list, with ten fields; high_risk_area, reason and start_up
     * are declared without the third true argument that the other seven pass.
     */
    class Add extends ExchangeStructure3{
        private int nInitialField;

    	protected Add(String strName, boolean bRepeatable, boolean bMandatory){
            super(strName, bRepeatable, bMandatory);
            // Fields are read by position: for example, getUserId reads nInitialField+9, the tenth
            // entry user_id, so reordering or inserting a field here means shifting the offset in
            // every later getter.
            ExchangeVariable[] fields = new ExchangeVariable[]{
                new ExchangeVariable_DateTime("asigned_date", "Fecha", true),
                new ExchangeVariable_Long("high_risk_area", "0 o 1"),
                new ExchangeVariable_Long("id_nodo_asociado", "elemento a asociar", true),
                new ExchangeVariable_Long("id_ptcc_lock", "id candado a asociar", true),
                new ExchangeVariable_String("lock_position", "C\u00f3digo de la vista CENBDT_V_OPE_PTCC_LOCK_POS", true),
                new ExchangeVariable_Long("optimist_lock", "", true),
                new ExchangeVariable_String("reason", "comentarios"),
                new ExchangeVariable_Long("start_up", "0 o 1"),
                new ExchangeVariable_String("tag_location", "C\u00f3digo de la vista CENBDT_V_OPE_PTCC_LOCK_TAG", true),
                new ExchangeVariable_Long("user_id", "usuario", true),

            };
            nInitialField = appendFields(fields);
    	}

        public Add(){
            // Registered as add, repeatable and not mandatory, which is the list the root reads at
            // offset plus 0.
            this("add", true, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public Date getAsignedDate() throws InvalidRequest {
            // Reads the raw date with false, then converts it to server time for the user held in
            // the current thread's SESSION; on a thread where writeSession was never called, that
            // user comes from a fresh Session.
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField+0], false), __CenOpePtccLock__.SESSION.get().getUser().getId());
        }

        public boolean existsAsignedDate() { 
            try{
                // True only when the converted date is non-null; an InvalidRequest from reading or
                // converting also gives false.
                return getAsignedDate() != null;
            }catch(InvalidRequest ex){
                return false;
            }
        }

        public long getHighRiskArea() throws InvalidRequest {
            // Numeric fields are read with true and unboxed from Long to long, so there is no null
            // result to test.
            return ((Long)readFieldValue(fields[nInitialField+1], true)).longValue()
        ;
        }

        public boolean existsHighRiskArea() { 
            try{
                // The value is discarded; the field counts as present whenever the read does not
                // throw InvalidRequest.
                getHighRiskArea();
                return true;
            }catch(InvalidRequest ex){
                return false;
            }
        }

        public long getIdNodoAsociado() throws InvalidRequest {
            return ((Long)readFieldValue(fields[nInitialField+2], true)).longValue()
        ;
        }

        public boolean existsIdNodoAsociado() { 
            try{
                getIdNodoAsociado();
                return true;
            }catch(InvalidRequest ex){
                return false;
            }
        }

        public long getIdPtccLock() throws InvalidRequest {
            return ((Long)readFieldValue(fields[nInitialField+3], true)).longValue()
        ;
        }

        public boolean existsIdPtccLock() { 
            try{
                getIdPtccLock();
                return true;
            }catch(InvalidRequest ex){
                return false;
            }
        }

        public String getLockPosition() throws InvalidRequest {
            // String fields are read with false and returned as is, so the value can be null,
            // which existsLockPosition checks.
            return (String)readFieldValue(fields[nInitialField+4], false);
        }

        public boolean existsLockPosition() { 
            try{
                return getLockPosition() != null;
            }catch(InvalidRequest ex){
                return false;
            }
        }

        public long getOptimistLock() throws InvalidRequest {
            return ((Long)readFieldValue(fields[nInitialField+5], true)).longValue()
        ;
        }

        public boolean existsOptimistLock() { 
            try{
                getOptimistLock();
                return true;
            }catch(InvalidRequest ex){
                return false;
            }
        }

        public String getReason() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField+6], false);
        }

        public boolean existsReason() { 
            try{
                return getReason() != null;
            }catch(InvalidRequest ex){
                return false;
            }
        }

        public long getStartUp() throws InvalidRequest {
            return ((Long)readFieldValue(fields[nInitialField+7], true)).longValue()
        ;
        }

        public boolean existsStartUp() { 
            try{
                getStartUp();
                return true;
            }catch(InvalidRequest ex){
                return false;
            }
        }

        public String getTagLocation() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField+8], false);
        }

        public boolean existsTagLocation() { 
            try{
                return getTagLocation() != null;
            }catch(InvalidRequest ex){
                return false;
            }
        }

        public long getUserId() throws InvalidRequest {
            // Offset 9 is the last field; it must stay in step with user_id being last in the
            // constructor's array.
            return ((Long)readFieldValue(fields[nInitialField+9], true)).longValue()
        ;
        }

        public boolean existsUserId() { 
            try{
                getUserId();
                return true;
            }catch(InvalidRequest ex){
                return false;
            }
        }

    }

    /**
     * One entry of the repeatable remove list, holding only the lock id and its optimistic-lock
     * value at offsets 0 and 1.
     */
    class Remove extends ExchangeStructure3{
        private int nInitialField;

    	protected Remove(String strName, boolean bRepeatable, boolean bMandatory){
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] fields = new ExchangeVariable[]{
                new ExchangeVariable_Long("id_ptcc_lock", "id candado a desasociar", true),
                new ExchangeVariable_Long("optimist_lock", "", true),

            };
            nInitialField = appendFields(fields);
    	}

        public Remove(){
            // Registered as remove, repeatable and not mandatory; the root reads it at offset plus
            // 1.
            this("remove", true, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public long getIdPtccLock() throws InvalidRequest {
            return ((Long)readFieldValue(fields[nInitialField+0], true)).longValue()
        ;
        }

        public boolean existsIdPtccLock() { 
            try{
                getIdPtccLock();
                return true;
            }catch(InvalidRequest ex){
                return false;
            }
        }

        public long getOptimistLock() throws InvalidRequest {
            return ((Long)readFieldValue(fields[nInitialField+1], true)).longValue()
        ;
        }

        public boolean existsOptimistLock() { 
            try{
                getOptimistLock();
                return true;
            }catch(InvalidRequest ex){
                return false;
            }
        }

    }

}
