package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * This class is intended to hold information to communicate to one of the clients of some service.
 *
 * @hidden <b>Mnemonic</b> CenShpModifyFieldBalance
 */
public interface ICenShpModifyFieldBalanceResult extends Result, IValidable {


    /**
     * Sets the value of the {@code id_gc_balance_config} field.
     *
     * @param id_gc_balance_config New value for the {@code id_gc_balance_config} field
     * @throws InvalidResult The field descriptor does not allow that value.
     */
    public void setIdGcBalanceConfig(Long id_gc_balance_config) throws InvalidResult;


    /**
     * Sets the value of the {@code optimist_lock} field.
     *
     * @param optimist_lock New value for the {@code optimist_lock} field
     * @throws InvalidResult The field descriptor does not allow that value.
     */
    public void setOptimistLock(Long optimist_lock) throws InvalidResult;


    /**
     * Result structure with two Long fields: id_gc_balance_config at offset 0 and optimist_lock at
     * offset 1. It has the same simple name as the request structure, so refer to it through its
     * enclosing interface.
     */
    public static class __CenShpModifyFieldBalance__ extends ExchangeStructure {


        private int initialSimpleDefinition;


        protected __CenShpModifyFieldBalance__(String name, boolean repeatable, boolean mandatory) {
            super(name, mandatory, repeatable);
            ExchangeVariable[] simpleDefinitions = {
                new ExchangeVariable_Long("id_gc_balance_config", "Identificador de la configuración del balance"), //indice 0 del array simpleDefinitions
                new ExchangeVariable_Long("optimist_lock", "Optimist Lock de la configuración del balance"), //indice 1 del array simpleDefinitions
            };
            // For example, a base of 0 puts optimist_lock at simpleDefinitions[1].
            this.initialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }


        public __CenShpModifyFieldBalance__() {
            this("CenShpModifyFieldBalance", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }


        public void setIdGcBalanceConfig(Long id_gc_balance_config) throws InvalidResult {
            // The write and the update target the same slot, so change the offset in both calls
            // together.
            writeFieldValueObj(simpleDefinitions[initialSimpleDefinition+0], id_gc_balance_config);
            updateSimpleStructure(simpleDefinitions[initialSimpleDefinition+0]);
        }


        public void setOptimistLock(Long optimist_lock) throws InvalidResult {
            // Offset 1 must stay aligned with optimist_lock's position in the definitions array
            // above.
            writeFieldValueObj(simpleDefinitions[initialSimpleDefinition+1], optimist_lock);
            updateSimpleStructure(simpleDefinitions[initialSimpleDefinition+1]);
        }
    }



}
