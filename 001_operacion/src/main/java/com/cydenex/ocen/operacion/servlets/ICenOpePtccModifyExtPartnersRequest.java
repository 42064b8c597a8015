/*
 * Describes the request that edits external partners: a root `__CenOpePtccModifyExtPartners__`
 * holding one repeatable list of ExtPartners entries, each with thirteen typed fields. Callers
 * take the count, fetch entries by index, and read fields through getters that find each field by
 * its offset in the declaration array. String getters return the value as is, so their exists
 * methods test for null. Numeric getters unbox a Long, so their exists methods only check that the
 * read did not throw InvalidRequest. Unlike the lock request, no getter here reads the session.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePtccModifyExtPartnersRequest extends Request, IValidable{

    public int getExtPartnersCount() throws InvalidRequest;

    public ExtPartners getExtPartners(int index) throws InvalidRequest;

    public boolean existsExtPartners();



    class __CenOpePtccModifyExtPartners__ extends ExchangeStructure3{
        /**
         * Base index returned when the single ExtPartners definition is appended; the list is
         * found at this value plus 0.
         */
        private int nInitialComplexDefinition;
        /**
         * Held per instance, so each request keeps its own, and writeSession replaces it for that
         * instance only.
         */
        Session SESSION = new Session() {
            protected Session initialValue() {
                return new Session();
            }
        };

        protected __CenOpePtccModifyExtPartners__(String strName, boolean bRepeatable, boolean bMandatory){
            super(strName, bRepeatable, bMandatory);
            // Only one complex definition is registered, so every list lookup in this class uses
            // offset plus 0.
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
                new ExtPartners(),

            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpePtccModifyExtPartners__(){
            // The root is named CenOpePtccModifyExtPartners and passed false for repeatable and
            // mandatory; the arranger is attached after the definitions are in place.
            this("CenOpePtccModifyExtPartners", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        void writeSession(Session session) {
            SESSION = session;
        }
        Session readSession() { 
            return SESSION;
        }

        public int getExtPartnersCount() throws InvalidRequest {
            // Gives 0 for a request with no extPartners entries, which existsExtPartners reports
            // as false.
            return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
        }

        public ExtPartners getExtPartners(int index) throws InvalidRequest { 
            // The cast targets this interface's ExtPartners, the type the constructor registered.
            return (ExtPartners)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(index);
        }

        public boolean existsExtPartners() { 
            try{
                // An InvalidRequest from the count read also gives false, the same answer as an
                // empty list.
                return getExtPartnersCount() > 0;
            }catch(InvalidRequest ex){
                return false;
            }
        }

    }

    /**
     * One partner entry, registered under the lowercase name extPartners as a repeatable,
     * non-mandatory structure.
     */
    class ExtPartners extends ExchangeStructure3{
        private int nInitialField;

    	protected ExtPartners(String strName, boolean bRepeatable, boolean bMandatory){
            super(strName, bRepeatable, bMandatory);
            // Offsets follow this order, from cod_cargo at 0 to telefono_ext at 12; for example,
            // getReten reads nInitialField+10, the eleventh entry, so inserting a field shifts
            // every getter after it.
            ExchangeVariable[] fields = new ExchangeVariable[]{
                new ExchangeVariable_String("cod_cargo", "Valor de la vista CENBDT_V_OPE_USUARIO_CARGOS"),
                new ExchangeVariable_String("cod_empleado", "login_name de la tabla GCSS_USER"),
                new ExchangeVariable_Long("delete", "1 si se tiene que borrar"),
                new ExchangeVariable_String("email", ""),
                new ExchangeVariable_String("empresa", ""),
                new ExchangeVariable_Long("id_user_ext", "-1 cuando es nuevo", true),
                new ExchangeVariable_String("movil", ""),
                new ExchangeVariable_Long("nodo", "", true),
                new ExchangeVariable_String("nombre", "", true),
                new ExchangeVariable_Long("optimist_lock", "", true),
                new ExchangeVariable_Long("reten", ""),
                new ExchangeVariable_String("telefono", ""),
                new ExchangeVariable_String("telefono_ext", ""),

            };
            nInitialField = appendFields(fields);
    	}

        public ExtPartners(){
            this("extPartners", true, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public String getCodCargo() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField+0], false);
        }

        public boolean existsCodCargo() { 
            try{
                return getCodCargo() != null;
            }catch(InvalidRequest ex){
                return false;
            }
        }

        public String getCodEmpleado() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField+1], false);
        }

        public boolean existsCodEmpleado() { 
            try{
                return getCodEmpleado() != null;
            }catch(InvalidRequest ex){
                return false;
            }
        }

        public long getDelete() throws InvalidRequest {
            // delete is numeric and read with true, so the getter returns a long and never reports
            // a missing value as null.
            return ((Long)readFieldValue(fields[nInitialField+2], true)).longValue()
        ;
        }

        public boolean existsDelete() { 
            try{
                getDelete();
                return true;
            }catch(InvalidRequest ex){
                return false;
            }
        }

        public String getEmail() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField+3], false);
        }

        public boolean existsEmail() { 
            try{
                return getEmail() != null;
            }catch(InvalidRequest ex){
                return false;
            }
        }

        public String getEmpresa() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField+4], false);
        }

        public boolean existsEmpresa() { 
            try{
                return getEmpresa() != null;
            }catch(InvalidRequest ex){
                return false;
            }
        }

        public long getIdUserExt() throws InvalidRequest {
            // The getter returns whatever long was sent, including the -1 named in the field's
            // description, without checking it.
            return ((Long)readFieldValue(fields[nInitialField+5], true)).longValue()
        ;
        }

        public boolean existsIdUserExt() { 
            try{
                getIdUserExt();
                return true;
            }catch(InvalidRequest ex){
                return false;
            }
        }

        public String getMovil() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField+6], false);
        }

        public boolean existsMovil() { 
            try{
                return getMovil() != null;
            }catch(InvalidRequest ex){
                return false;
            }
        }

        public long getNodo() throws InvalidRequest {
            return ((Long)readFieldValue(fields[nInitialField+7], true)).longValue()
        ;
        }

        public boolean existsNodo() { 
            try{
                getNodo();
                return true;
            }catch(InvalidRequest ex){
                return false;
            }
        }

        public String getNombre() throws InvalidRequest {
            // nombre is a string read with false, so existsNombre gives false when the value is
            // null.
            return (String)readFieldValue(fields[nInitialField+8], false);
        }

        public boolean existsNombre() { 
            try{
                return getNombre() != null;
            }catch(InvalidRequest ex){
                return false;
            }
        }

        public long getOptimistLock() throws InvalidRequest {
            return ((Long)readFieldValue(fields[nInitialField+9], true)).longValue()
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

        public long getReten() throws InvalidRequest {
            // reten is numeric at offset 10, so existsReten depends only on the read not throwing.
            return ((Long)readFieldValue(fields[nInitialField+10], true)).longValue()
        ;
        }

        public boolean existsReten() { 
            try{
                getReten();
                return true;
            }catch(InvalidRequest ex){
                return false;
            }
        }

        public String getTelefono() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField+11], false);
        }

        public boolean existsTelefono() { 
            try{
                return getTelefono() != null;
            }catch(InvalidRequest ex){
                return false;
            }
        }

        public String getTelefonoExt() throws InvalidRequest {
            // Offset 12 is the last field; it must stay in step with telefono_ext being last in
            // the constructor's array.
            return (String)readFieldValue(fields[nInitialField+12], false);
        }

        public boolean existsTelefonoExt() { 
            try{
                return getTelefonoExt() != null;
            }catch(InvalidRequest ex){
                return false;
            }
        }

    }

}
