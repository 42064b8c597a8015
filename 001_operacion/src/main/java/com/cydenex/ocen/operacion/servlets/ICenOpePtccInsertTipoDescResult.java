/*
 * Builds the result of the same insert operation: a root structure named CenOpePtccInsertTipoDesc
 * holding one IdTipoDesc child with a single Long value, id_aa_tipo_desc. The caller creates an
 * IdTipoDesc, sets its value, then passes it to setIdTipoDesc, which stores it as the only
 * instance of the child slot and refreshes the root.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePtccInsertTipoDescResult
    extends Result,
    IValidable {

    void setIdTipoDesc(IdTipoDesc IdTipoDesc) throws InvalidResult;

    public static class __CenOpePtccInsertTipoDesc__
        extends ExchangeStructure {

        private int nInitialComplexDefinition;

        protected __CenOpePtccInsertTipoDesc__(String strName, boolean bRepeatable, boolean bMandatory) {
            // The superclass receives bMandatory before bRepeatable, the reverse of this
            // constructor's parameter order; both public constructors pass false for both flags.
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] complexDefinitions = {
                new ICenOpePtccInsertTipoDescResult.IdTipoDesc()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpePtccInsertTipoDesc__() {
            this("CenOpePtccInsertTipoDesc",false,false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setIdTipoDesc(IdTipoDesc IdTipoDesc) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(IdTipoDesc);
            // Runs after writeOnlyInstance on the same slot (base plus 0), so the root is updated
            // with the instance just stored.
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
    }

    public static class IdTipoDesc
        extends ExchangeStructure {

        private int nInitialField;

        protected IdTipoDesc(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeVariable[] fields = {
                new ExchangeVariable_Long("id_aa_tipo_desc", "", true)
            };
            nInitialField = appendFields(fields);
        }

        public IdTipoDesc() {
            this("IdTipoDesc",false,false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setIdAaTipoDesc(long id_aa_tipo_desc) throws InvalidResult {
            writeFieldValueObj(fields[nInitialField + 0] , new Long(id_aa_tipo_desc));
            // The write and the update both target offset 0, the only value in this structure.
            updateField(fields[nInitialField + 0]);
        }
        }

}
