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
 * @hidden <b>Mnemonic</b> CenShpLDDetailedManagement
 */
public interface ICenShpLDDetailedManagementResult extends Result, IValidable {


    /**
     * Sets the value of the {@code Id_Process} field.
     *
     * @param Id_Process New value for the {@code Id_Process} field
     * @throws InvalidResult The field descriptor does not allow that value.
     */
    public void setIdProcess(Long Id_Process) throws InvalidResult;


    /**
     * Sets the value of the {@code Optimist_Lock} field.
     *
     * @param Optimist_Lock New value for the {@code Optimist_Lock} field
     * @throws InvalidResult The field descriptor does not allow that value.
     */
    public void setOptimistLock(Long Optimist_Lock) throws InvalidResult;


    /**
     * Sets the value of the {@code Id_Detail} field.
     *
     * @param Id_Detail New value for the {@code Id_Detail} field
     * @throws InvalidResult The field descriptor does not allow that value.
     */
    public void setIdDetail(Long Id_Detail) throws InvalidResult;


    /**
     * Sets the value of the {@code Optimist_Lock_Detail} field.
     *
     * @param Optimist_Lock_Detail New value for the {@code Optimist_Lock_Detail} field
     * @throws InvalidResult The field descriptor does not allow that value.
     */
    public void setOptimistLockDetail(Long Optimist_Lock_Detail) throws InvalidResult;


    /**
     * Exchange structure behind CenShpLDDetailedManagement results, with four Long fields. It does
     * not declare that it implements ICenShpLDDetailedManagementResult; its setters only mirror
     * those signatures.
     */
    public static class __CenShpLDDetailedManagement__ extends ExchangeStructure {


        /**
         * Base index of this structure's fields in the inherited simpleDefinitions array. Every
         * setter adds its own fixed offset to it.
         */
        private int initialSimpleDefinition;


        protected __CenShpLDDetailedManagement__(String name, boolean repeatable, boolean mandatory) {
            super(name, mandatory, repeatable);
            // A field's position in this local array is the offset its setter uses, so inserting
            // or reordering an entry means renumbering the setters. Inside this constructor, this
            // local array hides the inherited field of the same name.
            ExchangeVariable[] simpleDefinitions = {
                new ExchangeVariable_Long("Id_Process", "Identificador de la carga o descarga"), //indice 0 del array simpleDefinitions
                new ExchangeVariable_Long("Optimist_Lock", "Optimist Lock de la carga o descarga"), //indice 1 del array simpleDefinitions
                new ExchangeVariable_Long("Id_Detail", "Identificador del proceso en CENSHP_LD_DETALLE"), //indice 2 del array simpleDefinitions
                new ExchangeVariable_Long("Optimist_Lock_Detail", "Optimist Lock en CENSHP_LD_DETALLE"), //indice 3 del array simpleDefinitions
            };
            // The returned value becomes the base for every setter. For example, if it is 3,
            // Optimist_Lock_Detail is at simpleDefinitions[3 + 3], that is [6].
            this.initialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }


        public __CenShpLDDetailedManagement__() {
            this("CenShpLDDetailedManagement", false, false);
            // Runs after this(...) has appended the field definitions, because Java requires the
            // this(...) call to come first.
            writeArranger(new StructureArrangerNudeImpl(this));
        }


        public void setIdProcess(Long Id_Process) throws InvalidResult {
            // The write and the update use the same slot, so a new setter must repeat its offset
            // in both calls.
            writeFieldValueObj(simpleDefinitions[initialSimpleDefinition+0], Id_Process);
            updateSimpleStructure(simpleDefinitions[initialSimpleDefinition+0]);
        }


        public void setOptimistLock(Long Optimist_Lock) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[initialSimpleDefinition+1], Optimist_Lock);
            updateSimpleStructure(simpleDefinitions[initialSimpleDefinition+1]);
        }


        public void setIdDetail(Long Id_Detail) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[initialSimpleDefinition+2], Id_Detail);
            updateSimpleStructure(simpleDefinitions[initialSimpleDefinition+2]);
        }


        public void setOptimistLockDetail(Long Optimist_Lock_Detail) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[initialSimpleDefinition+3], Optimist_Lock_Detail);
            updateSimpleStructure(simpleDefinitions[initialSimpleDefinition+3]);
        }
    }



}
