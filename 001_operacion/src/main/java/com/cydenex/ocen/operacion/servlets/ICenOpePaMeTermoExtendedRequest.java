package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Request view of the "CenOpePaMeTermo" structure.
 */
public interface ICenOpePaMeTermoExtendedRequest extends Request, IValidable {
    // Accessing to Indicadore
    Indicadore getIndicadore() throws InvalidRequest;
    /**
     * Setters report failure with InvalidResult while getters report InvalidRequest, so code that
     * both reads and writes must handle both exceptions.
     */
    void setIndicadore(Indicadore value) throws InvalidResult;

    // Accessing to ConTipCmb
    ConTipCmb getConTipCmb() throws InvalidRequest;
    void setConTipCmb(ConTipCmb value) throws InvalidResult;

    // Accessing to Calorie
    Calorie getCalorie() throws InvalidRequest;
    void setCalorie(Calorie value) throws InvalidResult;

    // Accessing to PrBrTiCmb
    PrBrTiCmb getPrBrTiCmb() throws InvalidRequest;
    void setPrBrTiCmb(PrBrTiCmb value) throws InvalidResult;

    // Accessing to PrNeTiCmb
    PrNeTiCmb getPrNeTiCmb() throws InvalidRequest;
    void setPrNeTiCmb(PrNeTiCmb value) throws InvalidResult;

    // Accessing to PorcCalori
    PorcCalori getPorcCalori() throws InvalidRequest;
    void setPorcCalori(PorcCalori value) throws InvalidResult;

    // Accessing to CoSpNeTiCM
    CoSpNeTiCM getCoSpNeTiCM() throws InvalidRequest;
    void setCoSpNeTiCM(CoSpNeTiCM value) throws InvalidResult;

    // Accessing to CoSpBrTiCM
    CoSpBrTiCM getCoSpBrTiCM() throws InvalidRequest;
    void setCoSpBrTiCM(CoSpBrTiCM value) throws InvalidResult;

    // Accessing to PCIxTip
    PCIxTip getPCIxTip() throws InvalidRequest;
    void setPCIxTip(PCIxTip value) throws InvalidResult;

    // Accessing to PorcZolfo
    PorcZolfo getPorcZolfo() throws InvalidRequest;
    void setPorcZolfo(PorcZolfo value) throws InvalidResult;

    // Accessing to Rettifiche
    Rettifiche getRettifiche() throws InvalidRequest;
    void setRettifiche(Rettifiche value) throws InvalidResult;

    // Accessing to IndicatoriDisponibilita
    IndicatoriDisponibilita getIndicatoriDisponibilita() throws InvalidRequest;
    void setIndicatoriDisponibilita(IndicatoriDisponibilita value) throws InvalidResult;


    /**
     * Accessing to Ready variable on this structure
     * @return current value for Ready variable
     * @throws InvalidRequest if it cannot be read
     * @see #setReady(int)
     */
    int getReady() throws InvalidRequest;
    /**
     * Setting new value for Ready variable on this structure
     * @param value New value for Ready
     * @throws InvalidResult If it cannot be set
     * @see #getReady()
     */
    void setReady(int value) throws InvalidResult;

    /**
     * Implementation of the "CenOpePaMeTermo" structure
     */
    public class __CenOpePaMeTermo__ extends ExchangeStructure {
        private int nInitialSimpleDefinition;
        private int nInitialComplexDefinition;
        /**
         * Registers the "ready" variable and the twelve child structures under the given name,
         * letting subclasses choose the name and flags.
         */
        protected __CenOpePaMeTermo__(String strName, boolean bRepeatable,boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeVariable[] simpleDefinitions = {
                new ExchangeVariable_Int("ready", "", true)
            };
            // Same scheme for simple variables: "ready" is the only entry, so getReady and
            // setReady both use nInitialSimpleDefinition + 0.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            // The order of this array fixes each child's slot: Indicadore is
            // nInitialComplexDefinition + 0 and IndicatoriDisponibilita is + 11, matching the
            // hard-coded offsets in the accessors below. Inserting, removing or reordering an
            // entry shifts those slots, so every getter and setter offset has to move with it.
            ExchangeStructure[] complexDefinitions = {
                new Indicadore(),
                new ConTipCmb(),
                new Calorie(),
                new PrBrTiCmb(),
                new PrNeTiCmb(),
                new PorcCalori(),
                new CoSpNeTiCM(),
                new CoSpBrTiCM(),
                new PCIxTip(),
                new PorcZolfo(),
                new Rettifiche(),
                new IndicatoriDisponibilita()
            };
            // appendComplexDefinitions returns the base index of this block, and the accessors add
            // their fixed offset to it rather than assuming the block starts at zero, so this
            // field must be set before any accessor runs.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }
        public __CenOpePaMeTermo__() {
            // This constructor takes repeatable before mandatory and hands them to super as
            // mandatory before repeatable; with both false here the order has no effect.
            this("CenOpePaMeTermo",false,false);
            // Only this no-argument constructor installs the arranger, so a subclass that goes
            // through the protected constructor gets none unless it installs one itself.
            writeArranger(new StructureArrangerNudeImpl(this));
        }
        // Implementing for Indicadore
        public Indicadore getIndicadore() throws InvalidRequest {
            // Only instance 0 of the child structure is read, so these accessors treat each child
            // as a single occurrence.
            return (Indicadore) ((Indicadore) readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance(0));
        }

        public void setIndicadore(Indicadore value) throws InvalidResult {
            // The value is written first and the same slot is then passed to
            // updateComplexStructure; both calls must use the same offset, or the write and the
            // update land on different children.
            readFinalStructureForWrite( nInitialComplexDefinition + 0 ).writeOnlyInstance( value );
            updateComplexStructure( (ExchangeStructure) complexDefinitions[nInitialComplexDefinition + 0]);
        }


        // Implementing for ConTipCmb
        public ConTipCmb getConTipCmb() throws InvalidRequest {
            return (ConTipCmb) ((ConTipCmb) readFinalStructureForRead( nInitialComplexDefinition + 1 ).readInstance(0));
        }

        public void setConTipCmb(ConTipCmb value) throws InvalidResult {
            readFinalStructureForWrite( nInitialComplexDefinition + 1 ).writeOnlyInstance( value );
            updateComplexStructure( (ExchangeStructure) complexDefinitions[nInitialComplexDefinition + 1]);
        }


        // Implementing for Calorie
        public Calorie getCalorie() throws InvalidRequest {
            return (Calorie) ((Calorie) readFinalStructureForRead( nInitialComplexDefinition + 2 ).readInstance(0));
        }

        public void setCalorie(Calorie value) throws InvalidResult {
            readFinalStructureForWrite( nInitialComplexDefinition + 2 ).writeOnlyInstance( value );
            updateComplexStructure( (ExchangeStructure) complexDefinitions[nInitialComplexDefinition + 2]);
        }


        // Implementing for PrBrTiCmb
        public PrBrTiCmb getPrBrTiCmb() throws InvalidRequest {
            return (PrBrTiCmb) ((PrBrTiCmb) readFinalStructureForRead( nInitialComplexDefinition + 3 ).readInstance(0));
        }

        public void setPrBrTiCmb(PrBrTiCmb value) throws InvalidResult {
            readFinalStructureForWrite( nInitialComplexDefinition + 3 ).writeOnlyInstance( value );
            updateComplexStructure( (ExchangeStructure) complexDefinitions[nInitialComplexDefinition + 3]);
        }


        // Implementing for PrNeTiCmb
        public PrNeTiCmb getPrNeTiCmb() throws InvalidRequest {
            return (PrNeTiCmb) ((PrNeTiCmb) readFinalStructureForRead( nInitialComplexDefinition + 4 ).readInstance(0));
        }

        public void setPrNeTiCmb(PrNeTiCmb value) throws InvalidResult {
            readFinalStructureForWrite( nInitialComplexDefinition + 4 ).writeOnlyInstance( value );
            updateComplexStructure( (ExchangeStructure) complexDefinitions[nInitialComplexDefinition + 4]);
        }


        // Implementing for PorcCalori
        public PorcCalori getPorcCalori() throws InvalidRequest {
            return (PorcCalori) ((PorcCalori) readFinalStructureForRead( nInitialComplexDefinition + 5 ).readInstance(0));
        }

        public void setPorcCalori(PorcCalori value) throws InvalidResult {
            readFinalStructureForWrite( nInitialComplexDefinition + 5 ).writeOnlyInstance( value );
            updateComplexStructure( (ExchangeStructure) complexDefinitions[nInitialComplexDefinition + 5]);
        }


        // Implementing for CoSpNeTiCM
        public CoSpNeTiCM getCoSpNeTiCM() throws InvalidRequest {
            return (CoSpNeTiCM) ((CoSpNeTiCM) readFinalStructureForRead( nInitialComplexDefinition + 6 ).readInstance(0));
        }

        public void setCoSpNeTiCM(CoSpNeTiCM value) throws InvalidResult {
            readFinalStructureForWrite( nInitialComplexDefinition + 6 ).writeOnlyInstance( value );
            updateComplexStructure( (ExchangeStructure) complexDefinitions[nInitialComplexDefinition + 6]);
        }


        // Implementing for CoSpBrTiCM
        public CoSpBrTiCM getCoSpBrTiCM() throws InvalidRequest {
            return (CoSpBrTiCM) ((CoSpBrTiCM) readFinalStructureForRead( nInitialComplexDefinition + 7 ).readInstance(0));
        }

        public void setCoSpBrTiCM(CoSpBrTiCM value) throws InvalidResult {
            readFinalStructureForWrite( nInitialComplexDefinition + 7 ).writeOnlyInstance( value );
            updateComplexStructure( (ExchangeStructure) complexDefinitions[nInitialComplexDefinition + 7]);
        }


        // Implementing for PCIxTip
        public PCIxTip getPCIxTip() throws InvalidRequest {
            return (PCIxTip) ((PCIxTip) readFinalStructureForRead( nInitialComplexDefinition + 8 ).readInstance(0));
        }

        public void setPCIxTip(PCIxTip value) throws InvalidResult {
            readFinalStructureForWrite( nInitialComplexDefinition + 8 ).writeOnlyInstance( value );
            updateComplexStructure( (ExchangeStructure) complexDefinitions[nInitialComplexDefinition + 8]);
        }


        // Implementing for PorcZolfo
        public PorcZolfo getPorcZolfo() throws InvalidRequest {
            return (PorcZolfo) ((PorcZolfo) readFinalStructureForRead( nInitialComplexDefinition + 9 ).readInstance(0));
        }

        public void setPorcZolfo(PorcZolfo value) throws InvalidResult {
            readFinalStructureForWrite( nInitialComplexDefinition + 9 ).writeOnlyInstance( value );
            updateComplexStructure( (ExchangeStructure) complexDefinitions[nInitialComplexDefinition + 9]);
        }


        // Implementing for Rettifiche
        public Rettifiche getRettifiche() throws InvalidRequest {
            return (Rettifiche) ((Rettifiche) readFinalStructureForRead( nInitialComplexDefinition + 10 ).readInstance(0));
        }

        public void setRettifiche(Rettifiche value) throws InvalidResult {
            readFinalStructureForWrite( nInitialComplexDefinition + 10 ).writeOnlyInstance( value );
            updateComplexStructure( (ExchangeStructure) complexDefinitions[nInitialComplexDefinition + 10]);
        }


        // Implementing for IndicatoriDisponibilita
        public IndicatoriDisponibilita getIndicatoriDisponibilita() throws InvalidRequest {
            return (IndicatoriDisponibilita) ((IndicatoriDisponibilita) readFinalStructureForRead( nInitialComplexDefinition + 11 ).readInstance(0));
        }

        public void setIndicatoriDisponibilita(IndicatoriDisponibilita value) throws InvalidResult {
            readFinalStructureForWrite( nInitialComplexDefinition + 11 ).writeOnlyInstance( value );
            updateComplexStructure( (ExchangeStructure) complexDefinitions[nInitialComplexDefinition + 11]);
        }


        // Implementing for Ready
        public int getReady() throws InvalidRequest {
            return ((Integer) readFieldValue( (ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 0], true )).intValue();
        }

        public void setReady(int value) throws InvalidResult {
            // The int is boxed to Integer here and unboxed in getReady, which relies on
            // readFieldValue returning an Integer for this slot.
            writeFieldValueObj( (ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 0], new Integer(value));
            // After writing, the variable is marked updated, the same write-then-update order used
            // by the child structure setters.
            updateSimpleStructure( (ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 0]);
        }
    }

    /**
     * Retrieve the result object.
     * @throws InvalidResult if the result cannot be built
     */
    Result toResult() throws InvalidResult;

}
