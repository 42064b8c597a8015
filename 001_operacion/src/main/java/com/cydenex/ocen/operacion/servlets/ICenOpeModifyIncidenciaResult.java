package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeModifyIncidenciaResult extends isf.servlets.Result,isf.servlets.IValidable {

    
    /**
     * Modificación de la incidencia
     * 
     * @param myModified the value of field 'Modified'.
     */
    public void setModified(boolean myModified)
        throws isf.servlets.InvalidResult;
    /**
     * This has the same simple name and element name as the request structure, but it is a
     * separate class with its own SESSION.
     */
    static public class __CenOpeModifyIncidencia__ extends isf.servlets.ExchangeStructure3 {
        
        protected __CenOpeModifyIncidencia__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName,bRepeatable,bMandatory);
            isf.servlets.ExchangeVariable[] simpleDefinitions = {
                    		new isf.servlets.ExchangeVariable_Boolean("modified","")
            };
            this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
        }
        
        public __CenOpeModifyIncidencia__() {
            this("CenOpeModifyIncidencia",false, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
        }
        
        /**
         * This is held per instance of this result class. It is not shared with
         * the request class of the same name.
         */
        isf.servlets.Session SESSION = new isf.servlets.Session() {
            protected isf.servlets.Session initialValue() {
                return new isf.servlets.Session();
            }
        };
        void writeSession(isf.servlets.Session mySession) {
            SESSION = mySession;
        }
        isf.servlets.Session readSession() {
            return SESSION;
        }
        
        public void setModified(boolean nModified) throws isf.servlets.InvalidResult {
            // The value is stored boxed as a Boolean in offset 0, "modified", the only field. It
            // is written before updateSimpleStructure is called on it.
            this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+0],new Boolean(nModified));
            this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition+0]);
        }
        
        private int nInitialSimpleDefinition;
    }
    
}
