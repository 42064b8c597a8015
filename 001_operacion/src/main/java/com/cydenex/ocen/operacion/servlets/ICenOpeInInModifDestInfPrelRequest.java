/*
 * Describes a request that adds and deletes destinations. It holds two lists, addDest and
 * deleteDest, and each entry exposes typed getters paired with exists checks. The root gives a
 * count, an indexed get and an exists check for each list. It also holds a per-instance Session
 * that writeSession replaces and readSession returns. All structures here extend
 * ExchangeStructure3, take their flags in the order repeatable, mandatory and install
 * StructureArrangerNudeImpl2 from their public constructor. Callers use exists or the count before
 * reading entries by index from 0 to count-1.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Implementations must supply all six list accessors. Entry fields are read through the returned
 * AddDest and DeleteDest objects.
 */
public interface ICenOpeInInModifDestInfPrelRequest extends Request, IValidable {

    int getAddDestCount() throws InvalidRequest;
    AddDest getAddDest(int i) throws InvalidRequest;
    boolean existsAddDest();
    int getDeleteDestCount() throws InvalidRequest;
    DeleteDest getDeleteDest(int i) throws InvalidRequest;
    boolean existsDeleteDest();

    /**
     * Root structure. AddDest is at complex offset 0 and DeleteDest at offset 1, following the
     * order of cmlxDefinitions.
     */
    static class __CenOpeInInModifDestInfPrel__ extends ExchangeStructure3 {

        private int nInitialComplexDefinition;

        /**
         * SESSION is held per instance, so each request keeps its own, and writeSession replaces
         * it for that instance only. The anonymous subclass overrides initialValue to return a
         * plain new Session.
         */
        Session SESSION = new Session() {
            protected Session initialValue() {
                return new Session();
            }
        };
        
        protected __CenOpeInInModifDestInfPrel__(String strName, boolean bRepeatable, boolean bMandatory) {
            // Unlike ExchangeStructure, the flags reach super here in the same order as this
            // constructor's parameters.
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure[] cmlxDefinitions = {
                    new AddDest(),
                    new DeleteDest(),
            };
            nInitialComplexDefinition = appendComplexDefinitions(cmlxDefinitions);
        }
        
        public __CenOpeInInModifDestInfPrel__() {
            this("CenOpeInInModifDestInfPrel", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        /**
         * Package-private, so only code in this package can swap the session this instance holds.
         */
        void writeSession(Session mySession) {
            SESSION = mySession;
        }
        Session readSession() {
            return SESSION;
        }

        public int getAddDestCount() throws InvalidRequest {
            // Number of addDest entries received. Valid indices for getAddDest run from 0 to this
            // value minus 1.
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }
        public AddDest getAddDest(int i) throws InvalidRequest {
            return (AddDest) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(i);
        }
        public boolean existsAddDest() {
            // Treats both an empty list and an InvalidRequest from the count read as false, so the
            // caller cannot tell them apart. For example, zero addDest entries gives false.
            try {
                return getAddDestCount() > 0;
            } catch (InvalidRequest e) {
                return false;
            }
        }
        public int getDeleteDestCount() throws InvalidRequest {
            return readFinalStructureForRead(nInitialComplexDefinition + 1).readInstanceCount();
        }
        public DeleteDest getDeleteDest(int i) throws InvalidRequest {
            return (DeleteDest) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(i);
        }
        public boolean existsDeleteDest() {
            // Same rule as existsAddDest, applied to the list at offset 1.
            try {
                return getDeleteDestCount() > 0;
            } catch (InvalidRequest e) {
                return false;
            }
        }
    }
    /**
     * Entry of the add list. It holds four Long fields at offsets 0 to 3, in the order
     * id_correo_usuarios, id_grupos_correo, id_secuencial_elementos, orden.
     */
    static class AddDest extends ExchangeStructure3 {
        
        private int nInitialSimpleDefinition;
        
        protected AddDest(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            
            ExchangeVariable[] inVars = {
                    new ExchangeVariable_Long("id_correo_usuarios", ""),
                    new ExchangeVariable_Long("id_grupos_correo", ""),
                    new ExchangeVariable_Long("id_secuencial_elementos", "", true),
                    new ExchangeVariable_Long("orden", ""),
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(inVars);
        }
        
        public AddDest() {
            // Marked repeatable and not mandatory, which matches the list-style count and index
            // access in the root.
            this("addDest", true, false);

            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        //Métodos de lectura
        public long getIdCorreoUsuarios() throws InvalidRequest {
            // Reads with flag true and unboxes to a primitive long. The last two fields use flag
            // false instead and return a nullable Long.
            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
        }
        public boolean existsIdCorreoUsuarios() {
            // Calls the getter only to see whether it throws. The result is true unless an
            // InvalidRequest is raised, and the value is discarded.
            try {
                getIdCorreoUsuarios();
                return true;
            } catch (InvalidRequest e) {
                return false;
            }
        }
        public long getIdGruposCorreo() throws InvalidRequest {
            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
        }
        public boolean existsIdGruposCorreo() {
            try {
                getIdGruposCorreo();
                return true;
            } catch (InvalidRequest e) {
                return false;
            }
        }
        public Long getIdSecuencialElementos() throws InvalidRequest {
            // Returned boxed and unconverted, so callers must handle null.
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }
        public boolean existsIdSecuencialElementos() {
            // False when the value is null or when reading raises InvalidRequest.
            try {
                return getIdSecuencialElementos() != null;
            } catch (InvalidRequest e) {
                return false;
            }
        }
        public Long getOrden() throws InvalidRequest {
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
        }
        public boolean existsOrden() {
            try {
                return getOrden() != null;
            } catch (InvalidRequest e) {
                return false;
            }
        }
    }
    /**
     * Entry of the delete list. Its only field is id_inin_env_inf, at offset 0.
     */
    static class DeleteDest extends ExchangeStructure3 {
        
        private int nInitialSimpleDefinition;
        
        protected DeleteDest(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            
            ExchangeVariable[] inVars = {
                    new ExchangeVariable_Long("id_inin_env_inf", ""),
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(inVars);
        }
        
        public DeleteDest() {
            this("deleteDest", true, false);

            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        //Métodos de lectura
        public Long getIdIninEnvInf() throws InvalidRequest {
            // Read with flag false and returned as a Long that may be null.
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }
        public boolean existsIdIninEnvInf() {
            // False when the id is null or when reading it raises InvalidRequest.
            try {
                return getIdIninEnvInf() != null;
            } catch (InvalidRequest e) {
                return false;
            }
        }
    }

}
