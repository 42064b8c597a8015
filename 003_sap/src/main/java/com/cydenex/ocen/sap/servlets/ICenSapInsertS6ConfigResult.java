/*
 * Describes the shape of the response and offers typed setters that fill it. The root structure
 * registers one Data child holding two Long variables, id_config and optimist_lock. Each setter
 * writes its value at the stored start index plus a fixed offset, then calls the matching update
 * method with the same definition. setData places a Data instance into the root's single child
 * slot.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenSapInsertS6ConfigResult  extends Result,IValidable {

      public void setData(Data data) throws InvalidResult;

      
	// We use this structure to have a dummy 'child'
    // and thus be able to hook complex definitions to it
    public static class __CenSapInsertS6Config__ extends ExchangeStructure3 {

        /**
         * Start index of the single Data child. setData uses offset 0 for both the write and the
         * update.
         */
        private int nInitialComplexDefinition;

        protected __CenSapInsertS6Config__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure[] definitions = {
                new Data()
                };
            nInitialComplexDefinition = appendComplexDefinitions(definitions);
    	}


        public __CenSapInsertS6Config__() {
            this("CenSapInsertS6Config", false, false);
         	super.writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Writes the given Data as the only instance, then updates the same complex definition.
         * The two offsets must stay equal, or the update targets a different child than the one
         * written.
         */
        public void setData(Data data) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(data);
            updateComplexStructure(super.complexDefinitions[nInitialComplexDefinition + 0]);
        }

    }
    public static class Data extends ExchangeStructure3 {

        private int nInitialSimpleDefinition;

        protected Data(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // Order fixes the setter offsets: id_config 0, optimist_lock 1.
            ExchangeVariable[] definitions = {
                new ExchangeVariable_Long("id_config", "", true),
				new ExchangeVariable_Long("optimist_lock", "", true)
            };

            nInitialSimpleDefinition = appendSimpleDefinitions(definitions);
        }


        public Data() {
            this("Data", false, false);
            super.writeArranger(new StructureArrangerNudeImpl2(this));
        }

	    /**
	     * Writes the value, then updates the same simple definition. setOptimistLock repeats this
	     * with offset 1.
	     */
	    public void setIdConfig(Long id_config) throws InvalidResult {
            writeFieldValueObj(super.simpleDefinitions[nInitialSimpleDefinition + 0], id_config);
            updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

	    public void setOptimistLock(Long optimist_lock) throws InvalidResult {
            writeFieldValueObj(super.simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
            updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 1]);
        }



    }
}
