package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * This class is intended to hold information needed by a server when processing some request.
 *
 * @hidden <b>Mnemonic</b> CenShpLDDetailedMngCooldown
 */
public interface ICenShpLDDetailedMngCooldownRequest extends Request, IValidable {


    /**
     * Returns the value of the {@code Id_Proc_LD} field.
     *
     * @return The {@code Id_Proc_LD} field
     * @throws InvalidRequest The field could not be read.
     */
    public Long getIdProcLD() throws InvalidRequest;


    /**
     * Returns the value of the {@code LD_flag} field.
     *
     * @return The {@code LD_flag} field
     * @throws InvalidRequest The field could not be read.
     */
    public String getLDFlag() throws InvalidRequest;


    /**
     * Returns the value of the {@code Cooldown_Volume} field.
     *
     * @return The {@code Cooldown_Volume} field
     * @throws InvalidRequest The field could not be read.
     */
    public Double getCooldownVolume() throws InvalidRequest;


    /**
     * Returns the value of the {@code Cooldown_Mass} field.
     *
     * @return The {@code Cooldown_Mass} field
     * @throws InvalidRequest The field could not be read.
     */
    public Double getCooldownMass() throws InvalidRequest;


    /**
     * Returns the value of the {@code Cooldown_Energy} field.
     *
     * @return The {@code Cooldown_Energy} field
     * @throws InvalidRequest The field could not be read.
     */
    public Double getCooldownEnergy() throws InvalidRequest;


    /**
     * Returns the value of the {@code Initial_Temp} field.
     *
     * @return The {@code Initial_Temp} field
     * @throws InvalidRequest The field could not be read.
     */
    public Double getInitialTemp() throws InvalidRequest;


    /**
     * Returns the value of the {@code Final_Temp} field.
     *
     * @return The {@code Final_Temp} field
     * @throws InvalidRequest The field could not be read.
     */
    public Double getFinalTemp() throws InvalidRequest;


    /**
     * Returns the value of the {@code Optimist_Lock} field.
     *
     * @return The {@code Optimist_Lock} field
     * @throws InvalidRequest The field could not be read.
     */
    public Long getOptimistLock() throws InvalidRequest;

    /**
     * Returns the value of the {@code Manual_vol_cooldown} field.
     *
     * @return The {@code Manual_vol_cooldown} field
     * @throws InvalidRequest The field could not be read.
     */
    public Boolean getManualVolCooldown() throws InvalidRequest;

    /**
     * Returns the value of the {@code Manual_ene_cooldown} field.
     *
     * @return The {@code Manual_ene_cooldown} field
     * @throws InvalidRequest The field could not be read.
     */
    public Boolean getManualEneCooldown() throws InvalidRequest;


    /**
     * Exchange structure read for CenShpLDDetailedMngCooldown requests, with ten Long, String,
     * Double and Boolean fields. A nested class in ICenShpLDDetailedMngCooldownResult has the same
     * simple name, so refer to it through its enclosing interface.
     */
    public static class __CenShpLDDetailedMngCooldown__ extends ExchangeStructure {


        /**
         * Base index of these ten fields in the inherited simpleDefinitions array. Each getter
         * adds its fixed offset to it.
         */
        private int initialSimpleDefinition;


        protected __CenShpLDDetailedMngCooldown__(String name, boolean repeatable, boolean mandatory) {
            super(name, mandatory, repeatable);
            // A field's index in this array is both its getter's offset and the type its cast
            // expects. Reordering entries means every getter below must change to match.
            ExchangeVariable[] simpleDefinitions = {
                new ExchangeVariable_Long("Id_Proc_LD", "Identificador del proceso"), //indice 0 del array simpleDefinitions
                new ExchangeVariable_String("LD_flag", "L-load D-discharge"), //indice 1 del array simpleDefinitions
                new ExchangeVariable_Double("Cooldown_Volume", "Volumen de Cooldown"), //indice 2 del array simpleDefinitions
                new ExchangeVariable_Double("Cooldown_Mass", "Masa de Cooldown"), //indice 3 del array simpleDefinitions
                new ExchangeVariable_Double("Cooldown_Energy", "Energía de Cooldown"), //indice 4 del array simpleDefinitions
                new ExchangeVariable_Double("Initial_Temp", "Temperatura Inicial"), //indice 5 del array simpleDefinitions
                new ExchangeVariable_Double("Final_Temp", "Temperatura Final"), //indice 6 del array simpleDefinitions
                new ExchangeVariable_Long("Optimist_Lock", "Optimist Lock del proceso"), //indice 7 del array simpleDefinitions
                new ExchangeVariable_Boolean("Manual_vol_cooldown", "Flag volumen de Cooldown"), //indice 8 del array simpleDefinitions
                new ExchangeVariable_Boolean("Manual_ene_cooldown", "Flag volumen de Cooldown"), //indice 9 del array simpleDefinitions
            };
            // For example, a base of 0 puts Final_Temp at slot 6 and Manual_ene_cooldown at slot
            // 9.
            this.initialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }


        public __CenShpLDDetailedMngCooldown__() {
            this("CenShpLDDetailedMngCooldown", false, false);
            // Called after this(...) because Java requires the constructor call first, so the
            // field definitions are already appended.
            writeArranger(new StructureArrangerNudeImpl(this));
        }


        public Long getIdProcLD() throws InvalidRequest {
            // The cast must match the ExchangeVariable type declared at this offset. A mismatch
            // fails at runtime with ClassCastException.
            return (Long) readFieldValue(simpleDefinitions[initialSimpleDefinition+0], false);
        }


        public String getLDFlag() throws InvalidRequest {
            // LD_flag is a plain String. Nothing in this class limits it to L or D.
            return (String) readFieldValue(simpleDefinitions[initialSimpleDefinition+1], false);
        }


        public Double getCooldownVolume() throws InvalidRequest {
            // The return type is boxed Double, as for mass, energy and both temperatures. Unboxing
            // a null into a double throws NullPointerException.
            return (Double) readFieldValue(simpleDefinitions[initialSimpleDefinition+2], false);
        }


        public Double getCooldownMass() throws InvalidRequest {
            return (Double) readFieldValue(simpleDefinitions[initialSimpleDefinition+3], false);
        }


        public Double getCooldownEnergy() throws InvalidRequest {
            return (Double) readFieldValue(simpleDefinitions[initialSimpleDefinition+4], false);
        }


        public Double getInitialTemp() throws InvalidRequest {
            return (Double) readFieldValue(simpleDefinitions[initialSimpleDefinition+5], false);
        }


        public Double getFinalTemp() throws InvalidRequest {
            return (Double) readFieldValue(simpleDefinitions[initialSimpleDefinition+6], false);
        }


        public Long getOptimistLock() throws InvalidRequest {
            return (Long) readFieldValue(simpleDefinitions[initialSimpleDefinition+7], false);
        }


        public Boolean getManualVolCooldown() throws InvalidRequest {
            // The return type is boxed Boolean, so using a null result directly in a condition
            // throws NullPointerException.
            return (Boolean) readFieldValue(simpleDefinitions[initialSimpleDefinition+8], false);
        }


        public Boolean getManualEneCooldown() throws InvalidRequest {
            return (Boolean) readFieldValue(simpleDefinitions[initialSimpleDefinition+9], false);
        }
    }



}
