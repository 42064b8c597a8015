package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * This class is intended to hold information to communicate to one of the clients of some service.
 *
 * @hidden <b>Mnemonic</b> CenShpLDDetailedMngCooldown
 */
public interface ICenShpLDDetailedMngCooldownResult extends Result, IValidable {


    /**
     * Sets the value of the {@code LD_flag} field.
     *
     * @param LD_flag New value for the {@code LD_flag} field
     * @throws InvalidResult The field descriptor does not allow that value.
     */
    public void setLDFlag(String LD_flag) throws InvalidResult;

    
    /**
     * Sets the value of the {@code Id_Proc_LD_Before} field.
     *
     * @param Id_Proc_LD_Before New value for the {@code Id_Proc_LD_Before} field
     * @throws InvalidResult The field descriptor does not allow that value.
     */
    public void setIdProcLDBefore(Long Id_Proc_LD_Before) throws InvalidResult;


    /**
     * Sets the value of the {@code Optimist_Lock_Before} field.
     *
     * @param Optimist_Lock_Before New value for the {@code Optimist_Lock_Before} field
     * @throws InvalidResult The field descriptor does not allow that value.
     */
    public void setOptimistLockBefore(Long Optimist_Lock_Before) throws InvalidResult;

    
    /**
     * Sets the value of the {@code Id_Proc_LD_After} field.
     *
     * @param Id_Proc_LD_After New value for the {@code Id_Proc_LD_After} field
     * @throws InvalidResult The field descriptor does not allow that value.
     */
    public void setIdProcLDAfter(Long Id_Proc_LD_After) throws InvalidResult;


    /**
     * Sets the value of the {@code Optimist_Lock_After} field.
     *
     * @param Optimist_Lock_After New value for the {@code Optimist_Lock_After} field
     * @throws InvalidResult The field descriptor does not allow that value.
     */
    public void setOptimistLockAfter(Long Optimist_Lock_After) throws InvalidResult;


    /**
     * Result-side structure for the same mnemonic, with five fields: LD_flag, then the before and
     * after pairs of Id and Optimist_Lock.
     */
    public static class __CenShpLDDetailedMngCooldown__ extends ExchangeStructure {


        private int initialSimpleDefinition;


        protected __CenShpLDDetailedMngCooldown__(String name, boolean repeatable, boolean mandatory) {
            super(name, mandatory, repeatable);
            // Offsets 1 and 2 hold the before pair and offsets 3 and 4 the after pair. The setters
            // below depend on that order.
            ExchangeVariable[] simpleDefinitions = {
                new ExchangeVariable_String("LD_flag", "L-load D-discharge"), //indice 0 del array simpleDefinitions
                new ExchangeVariable_Long("Id_Proc_LD_Before", "Identificador, antes del proceso LD"), //indice 1 del array simpleDefinitions
                new ExchangeVariable_Long("Optimist_Lock_Before", "Optimist Lock, antes del proceso LD"), //indice 2 del array simpleDefinitions
                new ExchangeVariable_Long("Id_Proc_LD_After", "Identificador, antes del proceso LD"), //indice 3 del array simpleDefinitions
                new ExchangeVariable_Long("Optimist_Lock_After", "Optimist Lock, antes del proceso LD"), //indice 4 del array simpleDefinitions
            };
            // For example, a base of 2 puts Id_Proc_LD_After at simpleDefinitions[5].
            this.initialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }


        public __CenShpLDDetailedMngCooldown__() {
            this("CenShpLDDetailedMngCooldown", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }


        public void setLDFlag(String LD_flag) throws InvalidResult {
            // Here LD_flag is at offset 0, while in the request structure it is at offset 1.
            // Offsets do not carry over between the two classes.
            writeFieldValueObj(simpleDefinitions[initialSimpleDefinition+0], LD_flag);
            updateSimpleStructure(simpleDefinitions[initialSimpleDefinition+0]);
        }
        
        
        public void setIdProcLDBefore(Long Id_Proc_LD_Before) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[initialSimpleDefinition+1], Id_Proc_LD_Before);
            updateSimpleStructure(simpleDefinitions[initialSimpleDefinition+1]);
        }
        
        
        public void setOptimistLockBefore(Long Optimist_Lock_Before) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[initialSimpleDefinition+2], Optimist_Lock_Before);
            updateSimpleStructure(simpleDefinitions[initialSimpleDefinition+2]);
        }
        
        
        public void setIdProcLDAfter(Long Id_Proc_LD_After) throws InvalidResult {
            // The same offset 3 goes to both the write and the update. Keep them equal if fields
            // are renumbered.
            writeFieldValueObj(simpleDefinitions[initialSimpleDefinition+3], Id_Proc_LD_After);
            updateSimpleStructure(simpleDefinitions[initialSimpleDefinition+3]);
        }
        
        
        public void setOptimistLockAfter(Long Optimist_Lock_After) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[initialSimpleDefinition+4], Optimist_Lock_After);
            updateSimpleStructure(simpleDefinitions[initialSimpleDefinition+4]);
        }
    }



}
