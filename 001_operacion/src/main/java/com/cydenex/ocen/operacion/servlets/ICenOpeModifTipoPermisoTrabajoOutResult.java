/*
 * Defines the result of the permit-type modification as a single structure carrying one Long
 * field, CenOpeTipoPermisoId, which is written through setCenOpeTipoPermisoId.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeModifTipoPermisoTrabajoOutResult extends isf.servlets.Result,isf.servlets.IValidable {

    
    /**
     * Id del tipo de permiso
     * 
     * @param CenOpeTipoPermisoId the value of field
     * 'CenOpeTipoPermisoId'.
     */
    public void setCenOpeTipoPermisoId(long CenOpeTipoPermisoId)
        throws isf.servlets.InvalidResult;
    static public class __CenOpeModifTipoPermisoTrabajoOut__ extends isf.servlets.ExchangeStructure {
        
        protected __CenOpeModifTipoPermisoTrabajoOut__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName,bMandatory,bRepeatable);
            isf.servlets.ExchangeVariable[] simpleDefinitions = {
                    		new isf.servlets.ExchangeVariable_Long("CenOpeTipoPermisoId","Id del tipo de permiso",true)
            };
            this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
        }
        
        public __CenOpeModifTipoPermisoTrabajoOut__() {
            this("CenOpeModifTipoPermisoTrabajoOut",false, false);
            // The public constructor names the element CenOpeModifTipoPermisoTrabajoOut and
            // installs the arranger; the protected one only registers the field.
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        }
        
        public void setCenOpeTipoPermisoId(long nCenOpeTipoPermisoId) throws isf.servlets.InvalidResult {
            // The primitive is boxed before writing, and updateSimpleStructure is then called on
            // the same definition; both calls use offset 0 because this is the only field
            // appended.
            this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+0],new Long(nCenOpeTipoPermisoId));
            this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition+0]);
        }
        
        private int nInitialSimpleDefinition;
    }
    
}
