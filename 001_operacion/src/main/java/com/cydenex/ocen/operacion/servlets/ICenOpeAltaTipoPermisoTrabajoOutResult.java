/*
 * Describes a one-field result, the Long CenOpeTipoPermisoId, which an implementation fills
 * through setCenOpeTipoPermisoId.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.InvalidResult;

public interface ICenOpeAltaTipoPermisoTrabajoOutResult extends isf.servlets.Result, isf.servlets.IValidable {

    public void setCenOpeTipoPermisoId(long CenOpeTipoPermisoId) throws InvalidResult;
    
    public static class __CenOpeAltaTipoPermisoTrabajoOut__ extends ExchangeStructure {

        /**
         * Start index of the single Long variable; the setter writes at offset 0.
         */
        private int nInitialSimpleDefinition;

        protected __CenOpeAltaTipoPermisoTrabajoOut__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);

            ExchangeVariable[] simpleDefinitions = {
                new ExchangeVariable_Long("CenOpeTipoPermisoId", "Id del tipo de permiso", true)
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public __CenOpeAltaTipoPermisoTrabajoOut__() {
            this("CenOpeAltaTipoPermisoTrabajoOut", false, false);

            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        }

        /*
         * Writing Methods
         */
        public void setCenOpeTipoPermisoId(long CenOpeTipoPermisoId) throws InvalidResult {
            // Boxes the primitive with new Long, so the stored value is never null, then updates
            // the same variable as the other setters in these files do.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(CenOpeTipoPermisoId));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }
    }

}
