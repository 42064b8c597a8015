/*
 * Reads a flat request with eleven scalar fields registered directly on the root structure and no
 * nested structures. Each getter reads its slot at a fixed offset from the start of the
 * definitions and unboxes it to a primitive, except cod_nodo_asociado, which is returned as a
 * String. The interface declares the same eleven getters. No exists methods are provided, so an
 * InvalidRequest from any read propagates to the caller.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeSegeConfigCamposRequest extends Request, IValidable {
    long getIdSegeConfigCampos() throws InvalidRequest;

    long getOptimistLock() throws InvalidRequest;

    String getCodNodoAsociado() throws InvalidRequest;

    long getNumMinTpoPlanif() throws InvalidRequest;

    double getRampaMaxSubir() throws InvalidRequest;

    double getRampaMaxBajar() throws InvalidRequest;

    double getRampaMaxPeriodoSubir() throws InvalidRequest;

    double getRampaMaxPeriodoBajar() throws InvalidRequest;

    long getNumMinTpoPeriodo() throws InvalidRequest;

    long getNumHorTipoPlanif() throws InvalidRequest;

    int getIndMinTecnico() throws InvalidRequest;

    public class __CenOpeSegeConfigCampos__ extends ExchangeStructure {
        public __CenOpeSegeConfigCampos__() {
            // The root is neither repeatable nor mandatory, and the arranger is attached after the
            // fields are registered.
            this("CenOpeSegeConfigCampos", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        protected __CenOpeSegeConfigCampos__(String strName,
                                             boolean bRepeatable,
                                             boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);

            ExchangeVariable[] simpleStructures;
            simpleStructures = new ExchangeVariable[] {
                new ExchangeVariable_Long("id_sege_config_campos", "", true),
                new ExchangeVariable_Long("optimist_lock", "", true),
                new ExchangeVariable_String("cod_nodo_asociado", "", true),
                new ExchangeVariable_Long("num_min_tpo_planif", "", true),
                new ExchangeVariable_Double("rampa_max_subir", "", true),
                new ExchangeVariable_Double("rampa_max_bajar", "", true),
                new ExchangeVariable_Double("rampa_max_periodo_subir", "", true),
                new ExchangeVariable_Double("rampa_max_periodo_bajar", "", true),
                new ExchangeVariable_Long("num_min_tpo_periodo", "", true),
                new ExchangeVariable_Long("num_hor_tipo_planif", "", true),
                new ExchangeVariable_Int("ind_min_tecnico", "", true)
            };
            // Slots follow the array order, from offset + 0 for id_sege_config_campos through
            // offset + 10 for ind_min_tecnico; for example, getNumMinTpoPeriodo reads offset + 8
            // and getNumHorTipoPlanif reads offset + 9. Reordering the array without the getters
            // makes them read the wrong value or fail on the cast.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleStructures);
        }

        private int nInitialSimpleDefinition;

        public long getIdSegeConfigCampos() throws InvalidRequest {
            // The casts rely on each slot's variable class yielding the matching boxed type: Long
            // for the ExchangeVariable_Long slots, Double for the Double ones, Integer for the Int
            // one.
            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
        }

        public long getOptimistLock() throws InvalidRequest {
            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
        }

        public String getCodNodoAsociado() throws InvalidRequest {
            // This is the only getter here that passes false to readFieldValue, and its result is
            // returned as an object without unboxing.
            return
             	(String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }

        public long getNumMinTpoPlanif() throws InvalidRequest {
            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).longValue();
        }

        public double getRampaMaxSubir() throws InvalidRequest {
            // The four ramp values are the Double slots offset + 4 to + 7, each cast to Double and
            // unboxed.
            return
             	((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true)).doubleValue();
        }

        public double getRampaMaxBajar() throws InvalidRequest {
            return
             	((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true)).doubleValue();
        }

        public double getRampaMaxPeriodoSubir() throws InvalidRequest {
            return
             	((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true)).doubleValue();
        }

        public double getRampaMaxPeriodoBajar() throws InvalidRequest {
            return
             	((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true)).doubleValue();
        }

        public long getNumMinTpoPeriodo() throws InvalidRequest {
            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], true)).longValue();
        }

        public long getNumHorTipoPlanif() throws InvalidRequest {
            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], true)).longValue();
        }

        public int getIndMinTecnico() throws InvalidRequest {
            // ind_min_tecnico is declared with ExchangeVariable_Int, so the cast here is to
            // Integer, not to Long as for the other whole-number fields.
            return ((Integer) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], true)).intValue();
        }
    }
}
