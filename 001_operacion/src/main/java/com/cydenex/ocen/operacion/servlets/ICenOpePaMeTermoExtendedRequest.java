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
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_String;
import java.util.Iterator;
import java.util.NoSuchElementException;
import isf.servlets.ExchangeVariable_Long;

/**
 * Request view of the "CenOpePaMeTermo" structure.
 */
public interface ICenOpePaMeTermoExtendedRequest extends Request, IValidable {
    // Accessing to Indicadore
    Indicadore getIndicadore() throws InvalidRequest;
    /**
     * In __CenOpePaMeTermo__ this pair works on the child at offset 0 of the definition array: the
     * getter reads instance 0, and the setter hands the value to writeOnlyInstance rather than to
     * addInstance as the list methods further down do.
     */
    void setIndicadore(Indicadore value) throws InvalidResult;

    // Accessing to ConTipCmb
    ConTipCmb getConTipCmb() throws InvalidRequest;
    /**
     * ConTipCmb is at offset 1 in __CenOpePaMeTermo__, right after Indicadore; the accessor
     * offsets and the order of the constructor's array have to change together.
     */
    void setConTipCmb(ConTipCmb value) throws InvalidResult;

    // Accessing to Calorie
    Calorie getCalorie() throws InvalidRequest;
    /**
     * Calorie is at offset 2 in __CenOpePaMeTermo__.
     */
    void setCalorie(Calorie value) throws InvalidResult;

    // Accessing to PrBrTiCmb
    PrBrTiCmb getPrBrTiCmb() throws InvalidRequest;
    /**
     * PrBrTiCmb is at offset 3. PrBrTiCmb and PrNeTiCmb share a layout but are distinct classes,
     * so neither setter accepts the other's value.
     */
    void setPrBrTiCmb(PrBrTiCmb value) throws InvalidResult;

    // Accessing to PrNeTiCmb
    PrNeTiCmb getPrNeTiCmb() throws InvalidRequest;
    /**
     * PrNeTiCmb is at offset 4 in __CenOpePaMeTermo__.
     */
    void setPrNeTiCmb(PrNeTiCmb value) throws InvalidResult;

    // Accessing to PorcCalori
    PorcCalori getPorcCalori() throws InvalidRequest;
    /**
     * PorcCalori is at offset 5 in __CenOpePaMeTermo__.
     */
    void setPorcCalori(PorcCalori value) throws InvalidResult;

    // Accessing to CoSpNeTiCM
    CoSpNeTiCM getCoSpNeTiCM() throws InvalidRequest;
    /**
     * CoSpNeTiCM is at offset 6 in __CenOpePaMeTermo__.
     */
    void setCoSpNeTiCM(CoSpNeTiCM value) throws InvalidResult;

    // Accessing to CoSpBrTiCM
    CoSpBrTiCM getCoSpBrTiCM() throws InvalidRequest;
    /**
     * CoSpBrTiCM is at offset 7 in __CenOpePaMeTermo__.
     */
    void setCoSpBrTiCM(CoSpBrTiCM value) throws InvalidResult;

    // Accessing to PCIxTip
    PCIxTip getPCIxTip() throws InvalidRequest;
    /**
     * PCIxTip is at offset 8. Its Datos rows carry one more variable than the Datos rows of the
     * other list-based children.
     */
    void setPCIxTip(PCIxTip value) throws InvalidResult;

    // Accessing to PorcZolfo
    PorcZolfo getPorcZolfo() throws InvalidRequest;
    /**
     * PorcZolfo is at offset 9 in __CenOpePaMeTermo__.
     */
    void setPorcZolfo(PorcZolfo value) throws InvalidResult;

    // Accessing to Rettifiche
    Rettifiche getRettifiche() throws InvalidRequest;
    /**
     * Rettifiche is at offset 10 in __CenOpePaMeTermo__.
     */
    void setRettifiche(Rettifiche value) throws InvalidResult;

    // Accessing to IndicatoriDisponibilita
    IndicatoriDisponibilita getIndicatoriDisponibilita() throws InvalidRequest;
    /**
     * IndicatoriDisponibilita is at offset 11, the last child appended. It holds Indicatore rows
     * directly instead of list and datos levels.
     */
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
        /**
         * Base index returned by appendSimpleDefinitions. getReady and setReady find ready at this
         * base plus 0 in the simpleDefinitions array they index. That array is a member reached
         * through ExchangeStructure, because the constructor's local array of the same name is out
         * of scope in the methods.
         */
        private int nInitialSimpleDefinition;
        /**
         * Base index for the twelve child definitions. Each getter and setter below adds a fixed
         * offset, from 0 for Indicadore to 11 for IndicatoriDisponibilita, and that offset must
         * match the order of the array built in the constructor.
         */
        private int nInitialComplexDefinition;
        /**
         * Builds the definitions but installs no arranger. The public no-arg constructor calls
         * this one and then installs the arranger.
         */
        protected __CenOpePaMeTermo__(String strName, boolean bRepeatable,boolean bMandatory) {
            // The arguments reach super in the order name, bMandatory, bRepeatable, the reverse of
            // the order of this constructor's own two flag parameters. Every structure constructor
            // in this interface passes them to super in this same order.
            super(strName, bMandatory, bRepeatable);
            // This local array shadows the simpleDefinitions member only inside the constructor
            // body. Its single Int entry, named ready, is what getReady and setReady reach later
            // through the member array.
            ExchangeVariable[] simpleDefinitions = {
                new ExchangeVariable_Int("ready", "", true)
            };
            // The returned base is stored rather than assumed to be 0, and each ready accessor
            // adds its position, 0, to it.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            // The order of this array fixes the accessor offsets below: Indicadore at base + 0,
            // ConTipCmb at + 1, and so on up to IndicatoriDisponibilita at + 11. Each entry is
            // created with its own no-arg constructor, which builds its own children, so this one
            // array builds the whole definition tree down to the leaf rows.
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
            // The complex base is kept in a field separate from the simple base, so appending
            // ready first does not change how the children are indexed.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }
        /**
         * The usual entry point for callers. It names the structure CenOpePaMeTermo, passes false
         * for both flags and then installs the arranger.
         */
        public __CenOpePaMeTermo__() {
            this("CenOpePaMeTermo",false,false);
            // Runs after this(...) has appended every definition, so StructureArrangerNudeImpl is
            // built over a structure whose variable and children are already registered.
            writeArranger(new StructureArrangerNudeImpl(this));
        }
        // Implementing for Indicadore
        public Indicadore getIndicadore() throws InvalidRequest {
            // Reads instance 0 of the child at offset 0 and casts it to Indicadore. The cast holds
            // only while the constructor's array keeps Indicadore first; a reorder without new
            // offsets would throw ClassCastException here.
            return  (Indicadore) readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance(0);
        }

        /**
         * The list children further down append through addInstance; this setter instead hands its
         * value to writeOnlyInstance, which matches a getter that reads only instance 0.
         */
        public void setIndicadore(Indicadore value) throws InvalidResult {
            // The write comes first, so the update call on the next line is made after the value
            // has been handed over.
            readFinalStructureForWrite( nInitialComplexDefinition + 0 ).writeOnlyInstance( value );
            // Indexes the complexDefinitions member, not the constructor's local array, at the
            // same offset that the write used.
            updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0]);
        }


        // Implementing for ConTipCmb
        public ConTipCmb getConTipCmb() throws InvalidRequest {
            // Offset 1: the same read pattern as getIndicadore, returning instance 0 of ConTipCmb.
            return  (ConTipCmb) readFinalStructureForRead( nInitialComplexDefinition + 1 ).readInstance(0);
        }

        public void setConTipCmb(ConTipCmb value) throws InvalidResult {
            // The same write-then-update pair as setIndicadore, at offset 1.
            readFinalStructureForWrite( nInitialComplexDefinition + 1 ).writeOnlyInstance( value );
            updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 1]);
        }


        // Implementing for Calorie
        public Calorie getCalorie() throws InvalidRequest {
            // Offset 2: instance 0 of Calorie.
            return  (Calorie) readFinalStructureForRead( nInitialComplexDefinition + 2 ).readInstance(0);
        }

        public void setCalorie(Calorie value) throws InvalidResult {
            // Write-then-update at offset 2.
            readFinalStructureForWrite( nInitialComplexDefinition + 2 ).writeOnlyInstance( value );
            updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 2]);
        }


        // Implementing for PrBrTiCmb
        public PrBrTiCmb getPrBrTiCmb() throws InvalidRequest {
            // Offset 3: instance 0 of PrBrTiCmb.
            return  (PrBrTiCmb) readFinalStructureForRead( nInitialComplexDefinition + 3 ).readInstance(0);
        }

        public void setPrBrTiCmb(PrBrTiCmb value) throws InvalidResult {
            // Write-then-update at offset 3.
            readFinalStructureForWrite( nInitialComplexDefinition + 3 ).writeOnlyInstance( value );
            updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 3]);
        }


        // Implementing for PrNeTiCmb
        public PrNeTiCmb getPrNeTiCmb() throws InvalidRequest {
            // Offset 4: instance 0 of PrNeTiCmb.
            return  (PrNeTiCmb) readFinalStructureForRead( nInitialComplexDefinition + 4 ).readInstance(0);
        }

        public void setPrNeTiCmb(PrNeTiCmb value) throws InvalidResult {
            // Write-then-update at offset 4.
            readFinalStructureForWrite( nInitialComplexDefinition + 4 ).writeOnlyInstance( value );
            updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 4]);
        }


        // Implementing for PorcCalori
        public PorcCalori getPorcCalori() throws InvalidRequest {
            // Offset 5: instance 0 of PorcCalori.
            return  (PorcCalori) readFinalStructureForRead( nInitialComplexDefinition + 5 ).readInstance(0);
        }

        public void setPorcCalori(PorcCalori value) throws InvalidResult {
            // Write-then-update at offset 5.
            readFinalStructureForWrite( nInitialComplexDefinition + 5 ).writeOnlyInstance( value );
            updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 5]);
        }


        // Implementing for CoSpNeTiCM
        public CoSpNeTiCM getCoSpNeTiCM() throws InvalidRequest {
            // Offset 6: instance 0 of CoSpNeTiCM.
            return  (CoSpNeTiCM) readFinalStructureForRead( nInitialComplexDefinition + 6 ).readInstance(0);
        }

        public void setCoSpNeTiCM(CoSpNeTiCM value) throws InvalidResult {
            // Write-then-update at offset 6.
            readFinalStructureForWrite( nInitialComplexDefinition + 6 ).writeOnlyInstance( value );
            updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 6]);
        }


        // Implementing for CoSpBrTiCM
        public CoSpBrTiCM getCoSpBrTiCM() throws InvalidRequest {
            // Offset 7: instance 0 of CoSpBrTiCM.
            return  (CoSpBrTiCM) readFinalStructureForRead( nInitialComplexDefinition + 7 ).readInstance(0);
        }

        public void setCoSpBrTiCM(CoSpBrTiCM value) throws InvalidResult {
            // Write-then-update at offset 7.
            readFinalStructureForWrite( nInitialComplexDefinition + 7 ).writeOnlyInstance( value );
            updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 7]);
        }


        // Implementing for PCIxTip
        public PCIxTip getPCIxTip() throws InvalidRequest {
            // Offset 8: instance 0 of PCIxTip.
            return  (PCIxTip) readFinalStructureForRead( nInitialComplexDefinition + 8 ).readInstance(0);
        }

        public void setPCIxTip(PCIxTip value) throws InvalidResult {
            // Write-then-update at offset 8.
            readFinalStructureForWrite( nInitialComplexDefinition + 8 ).writeOnlyInstance( value );
            updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 8]);
        }


        // Implementing for PorcZolfo
        public PorcZolfo getPorcZolfo() throws InvalidRequest {
            // Offset 9: instance 0 of PorcZolfo.
            return  (PorcZolfo) readFinalStructureForRead( nInitialComplexDefinition + 9 ).readInstance(0);
        }

        public void setPorcZolfo(PorcZolfo value) throws InvalidResult {
            // Write-then-update at offset 9.
            readFinalStructureForWrite( nInitialComplexDefinition + 9 ).writeOnlyInstance( value );
            updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 9]);
        }


        // Implementing for Rettifiche
        public Rettifiche getRettifiche() throws InvalidRequest {
            // Offset 10: instance 0 of Rettifiche.
            return  (Rettifiche) readFinalStructureForRead( nInitialComplexDefinition + 10 ).readInstance(0);
        }

        public void setRettifiche(Rettifiche value) throws InvalidResult {
            // Write-then-update at offset 10.
            readFinalStructureForWrite( nInitialComplexDefinition + 10 ).writeOnlyInstance( value );
            updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 10]);
        }


        // Implementing for IndicatoriDisponibilita
        public IndicatoriDisponibilita getIndicatoriDisponibilita() throws InvalidRequest {
            // Offset 11, the last child. A thirteenth child appended to the constructor array
            // would land at offset 12, and its accessors would have to use that offset.
            return  (IndicatoriDisponibilita) readFinalStructureForRead( nInitialComplexDefinition + 11 ).readInstance(0);
        }

        public void setIndicatoriDisponibilita(IndicatoriDisponibilita value) throws InvalidResult {
            // Write-then-update at offset 11.
            readFinalStructureForWrite( nInitialComplexDefinition + 11 ).writeOnlyInstance( value );
            updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 11]);
        }


        // Implementing for Ready
        public int getReady() throws InvalidRequest {
            // Passes true to readFieldValue, as every accessor in this interface does when it
            // unboxes to a primitive; the String and Long accessors pass false. The value is cast
            // to Integer and unboxed, so a null from readFieldValue would end in a
            // NullPointerException here.
            return ((Integer) readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 0], true )).intValue();
        }

        public void setReady(int value) throws InvalidResult {
            // Boxes the int, because writeFieldValueObj takes an object.
            writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], new Integer(value));
            // Names the same definition that was just written. Every simple setter in this
            // interface follows its write with this update.
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0]);
        }
    }

    /**
     * Retrieve the result object.
     * @throws InvalidResult if the result cannot be built
     */
    Result toResult() throws InvalidResult;


    // Indicadore structure with its nested Descripcion and Grupo structures, their accessors, and the
    // iterators that walk the Descripcion and Grupo entries of an Indicadore.

    public static class Indicadore extends ExchangeStructure
    {
        /**
         * Base for the two child lists: Descripcion at + 0 and Grupo at + 1. Indicadore registers
         * no simple variables, so it keeps no simple base.
         */
        private int nInitialComplexDefinition;

        /**
         * Builds the child definitions without an arranger, like every protected structure
         * constructor here.
         */
        protected Indicadore(final String strName, final boolean bRepeatable, final boolean bMandatory)
        {
            super(strName, bMandatory, bRepeatable);
            // Both children are built through their no-arg constructors, which name them
            // descripcion and Grupo and install their arrangers. This order gives Descripcion
            // offset 0 and Grupo offset 1.
            ExchangeStructure[] complexDefinitions = { new Descripcion(), new Grupo() };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public Indicadore()
        {
            // Named Indicadore, with false for both flags, the same flags the other top-level
            // children pass.
            this("Indicadore", false, false);
            // Built after both child definitions are appended, as in the root structure.
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Reads the count again on each call. DescripcionIterator depends on this, so it sees
         * entries added or removed through this Indicadore while it is open.
         */
        public int getDescripcionCount() throws InvalidRequest
        {
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

        /**
         * The index goes straight to readInstance with no range check here, so any out-of-range
         * handling is left to readInstance.
         */
        public Descripcion getDescripcion(final int nIndex) throws InvalidRequest
        {
            return (Descripcion) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
        }

        /**
         * Appends through addInstance, then updates the definition at offset 0; each add is
         * followed by exactly one update.
         */
        public void addDescripcion(final Descripcion oDescripcion) throws InvalidResult
        {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(oDescripcion);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        /**
         * Removes by position and then updates. DescripcionIterator.remove calls this with the
         * index of the entry it last returned.
         */
        public void removeDescripcion(final int nIndex) throws InvalidResult
        {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        /**
         * Offset 1 holds Grupo; the count pattern is the same as getDescripcionCount.
         */
        public int getGrupoCount() throws InvalidRequest
        {
            return readFinalStructureForRead(nInitialComplexDefinition + 1).readInstanceCount();
        }

        /**
         * The cast to Grupo depends on Grupo staying at offset 1 in the constructor array.
         */
        public Grupo getGrupo(final int nIndex) throws InvalidRequest
        {
            return (Grupo) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(nIndex);
        }

        /**
         * The same add-then-update pair as addDescripcion, at offset 1.
         */
        public void addGrupo(final Grupo oGrupo) throws InvalidResult
        {
            readFinalStructureForWrite(nInitialComplexDefinition + 1).addInstance(oGrupo);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
        }

        /**
         * GrupoIterator.remove calls this with the index of the entry it last returned.
         */
        public void removeGrupo(final int nIndex) throws InvalidResult
        {
            readFinalStructureForWrite(nInitialComplexDefinition + 1).removeInstance(nIndex);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
        }

        /**
         * A leaf row of two String variables with no children.
         */
        public static class Descripcion extends ExchangeStructure
        {
            /**
             * Base for nombreIndicador at + 0 and unidad at + 1.
             */
            private int nInitialSimpleDefinition;

            /**
             * Called by the no-arg constructor below, which then adds the arranger.
             */
            protected Descripcion(final String strName, final boolean bRepeatable, final boolean bMandatory)
            {
                super(strName, bMandatory, bRepeatable);
                // Positions follow this order: nombreIndicador at base + 0 and unidad at base + 1.
                ExchangeVariable[] simpleDefinitions = {
                        new ExchangeVariable_String("nombreIndicador", "", true),
                        new ExchangeVariable_String("unidad", "", true) };
                // Stored so that both accessor pairs add their position to it.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public Descripcion()
            {
                // The name is lowercase "descripcion", unlike the other two structures. With the
                // swap, it comes out repeatable and mandatory.
                this("descripcion", true, true);
                // Installed after the two variables are appended.
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            /**
             * Reads with the false flag and casts to String without unboxing, so a null field
             * value comes back as null.
             */
            public String getNombreIndicador() throws InvalidRequest
            {
                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
            }

            /**
             * Passes the String to writeFieldValueObj as it is, null included, then updates
             * position 0.
             */
            public void setNombreIndicador(final String strNombreIndicador) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], strNombreIndicador);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            /**
             * Position 1, unidad, read without unboxing.
             */
            public String getUnidad() throws InvalidRequest
            {
                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
            }

            /**
             * Writes and updates position 1.
             */
            public void setUnidad(final String strUnidad) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], strUnidad);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

        }

        /**
         * Passes this Indicadore in as the container. DescripcionIterator is an inner class, so it
         * also has an enclosing Indicadore, which is the same object when it is created here.
         */
        public Iterator getDescripcionIterator()
        {
            return new DescripcionIterator(this);
        }

        /**
         * A cursor over the live Descripcion entries of one Indicadore. next returns the entry at
         * nActualPos and moves past it, and remove deletes the entry last returned and steps the
         * cursor back onto its index, so the following next reads that index again. Each call
         * re-reads the count, so changes made through the container are seen.
         */
        public class DescripcionIterator implements Iterator
        {
            /**
             * Index of the entry that the next call to next returns. It rises by one in next and
             * falls by one in remove.
             */
            private int nActualPos = 0;
            /**
             * Set by remove and cleared by next, so remove can run at most once for each entry
             * returned.
             */
            private boolean bRemoved = false;
            /**
             * The Indicadore whose entries are walked; all counts, reads and removals go through
             * it.
             */
            private Indicadore oContainer;

            /**
             * Protected, so callers get an instance from getDescripcionIterator.
             */
            protected DescripcionIterator(final Indicadore oContainer)
            {
                this.oContainer = oContainer;
            }

            @Override
            public boolean hasNext()
            {
                try
                {
                    // True only while 0 <= nActualPos < count. With 2 entries, hasNext is true at
                    // positions 0 and 1 and false at 2.
                    if (nActualPos >= oContainer.getDescripcionCount() || nActualPos < 0)
                    {
                        return false;
                    }
                    else
                    {
                        return true;
                    }
                }
                catch (InvalidRequest ir)
                {
                    // Iterator.hasNext cannot throw a checked exception, so a failed count read is
                    // rethrown unchecked and keeps only the original message.
                    throw new IllegalStateException(ir.getMessage());
                }
            }

            @Override
            public Object next()
            {
                try
                {
                    // The same bounds test as hasNext, with the count read again. If an entry is
                    // removed through the container after hasNext returned true, this can throw.
                    if (nActualPos >= oContainer.getDescripcionCount() || nActualPos < 0)
                    {
                        // Thrown once the cursor is past the last entry, as the Iterator contract
                        // asks of next.
                        throw new NoSuchElementException();
                    }
                    else
                    {
                        // Cleared before the read, so one remove is allowed for the entry about to
                        // be returned.
                        bRemoved = false;
                        // Post-increment returns the entry at the old position and moves on. With
                        // 3 entries at position 1, this returns entry 1 and leaves nActualPos at
                        // 2.
                        return oContainer.getDescripcion(nActualPos++);
                    }
                }
                catch (InvalidRequest ir)
                {
                    // A failed read here is reported as NoSuchElementException, whereas hasNext
                    // reports the same kind of failure as IllegalStateException.
                    throw new NoSuchElementException(ir.getMessage());
                }
            }

            @Override
            public void remove()
            {
                try
                {
                    // Catches remove before any next. It also catches a second remove after the
                    // entry at index 0 was removed: the cursor is then 0, so this
                    // NoSuchElementException is thrown before the bRemoved test is reached.
                    if (nActualPos <= 0)
                    {
                        throw new NoSuchElementException();
                    }
                    else
                    {
                        // Blocks a second remove of the same returned entry while the cursor is
                        // still above 0.
                        if (bRemoved)
                        {
                            throw new IllegalStateException("Current element already removed");
                        }
                        else
                        {
                            // Set before the removal call, so if removeDescripcion throws
                            // InvalidResult the flag is already true and the cursor has already
                            // stepped back.
                            bRemoved = true;
                            // Pre-decrement removes the entry that next last returned. With 3
                            // entries, two calls to next leave the cursor at 2; remove then
                            // deletes index 1 and sets the cursor to 1, which the next call to
                            // next reads again.
                            oContainer.removeDescripcion(--nActualPos);
                        }
                    }
                }
                catch (InvalidResult ir)
                {
                    // Rethrows InvalidResult from the container as IllegalStateException with its
                    // message. The NoSuchElementException and IllegalStateException thrown above
                    // are unchecked, so they pass this catch untouched.
                    throw new IllegalStateException(ir.getMessage());
                }
            }
        }

        /**
         * A leaf row of one String and 27 Double variables with no children. Each accessor reaches
         * its variable at the base plus its position in the constructor array.
         */
        public static class Grupo extends ExchangeStructure
        {
            /**
             * Base for the 28 simple variables: desGrupo at + 0, then PotEfiBrut at + 1 through
             * AuxInact at + 27.
             */
            private int nInitialSimpleDefinition;

            protected Grupo(final String strName, final boolean bRepeatable, final boolean bMandatory)
            {
                super(strName, bMandatory, bRepeatable);
                // Each entry's position in this array is the offset its accessor uses. Inserting
                // an entry shifts every later offset by one, and every accessor after the
                // insertion point would need to change.
                ExchangeVariable[] simpleDefinitions = {
                        new ExchangeVariable_String("desGrupo", "", true),
                        new ExchangeVariable_Double("PotEfiBrut", "", true),
                        new ExchangeVariable_Double("ProdBruta", "", true),
                        new ExchangeVariable_Double("ConsumoAux", "", true),
                        new ExchangeVariable_Double("ProdNeta", "", true),
                        new ExchangeVariable_Double("ConsSpLord", "", true),
                        new ExchangeVariable_Double("ConsSpNeto", "", true),
                        new ExchangeVariable_Double("ICalorie", "", true),
                        new ExchangeVariable_Double("TotalZolfo", "", true),
                        new ExchangeVariable_Double("KU", "", true),
                        new ExchangeVariable_Double("KP", "", true),
                        new ExchangeVariable_Double("KUD", "", true),
                        new ExchangeVariable_Double("FunzGener", "", true),
                        new ExchangeVariable_Double("FunzSincr", "", true),
                        new ExchangeVariable_Double("AvvRichi", "", true),
                        new ExchangeVariable_Double("AvvRiusCal", "", true),
                        new ExchangeVariable_Double("AvvRiusTie", "", true),
                        new ExchangeVariable_Double("AvvRiusFre", "", true),
                        new ExchangeVariable_Double("TotalAvRiu", "", true),
                        new ExchangeVariable_Double("AvvFalliti", "", true),
                        new ExchangeVariable_Double("AffidaRien", "", true),
                        new ExchangeVariable_Double("AltriAvCal", "", true),
                        new ExchangeVariable_Double("AltriAvTie", "", true),
                        new ExchangeVariable_Double("AltriAvFre", "", true),
                        new ExchangeVariable_Double("TotalAltri", "", true),
                        new ExchangeVariable_Double("TotalAvvia", "", true),
                        new ExchangeVariable_Double("FunzInact", "", true),
                        new ExchangeVariable_Double("AuxInact", "", true) };
                // Stored once here; the 56 accessors below each add a constant to it.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public Grupo()
            {
                // With the swap, "Grupo" comes out repeatable and mandatory.
                this("Grupo", true, true);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            /**
             * Read with the false flag and no unboxing, like the other String getters, so null
             * passes through.
             */
            public String getDesGrupo() throws InvalidRequest
            {
                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
            }

            public void setDesGrupo(final String strDesGrupo) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], strDesGrupo);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            /**
             * Position 1. The true flag pairs with a Double cast and an unboxing, so a null from
             * readFieldValue would end in a NullPointerException.
             */
            public double getPotEfiBrut() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).doubleValue();
            }

            public void setPotEfiBrut(final double dPotEfiBrut) throws InvalidResult
            {
                // Boxes the double for writeFieldValueObj; the update below names the same
                // position 1 definition.
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Double(dPotEfiBrut));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

            /**
             * Position 2, ProdBruta.
             */
            public double getProdBruta() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true)).doubleValue();
            }

            public void setProdBruta(final double dProdBruta) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Double(dProdBruta));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }

            /**
             * Position 3, ConsumoAux.
             */
            public double getConsumoAux() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).doubleValue();
            }

            public void setConsumoAux(final double dConsumoAux) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], new Double(dConsumoAux));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
            }

            /**
             * Position 4, ProdNeta.
             */
            public double getProdNeta() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true)).doubleValue();
            }

            public void setProdNeta(final double dProdNeta) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Double(dProdNeta));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
            }

            /**
             * Position 5, ConsSpLord.
             */
            public double getConsSpLord() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true)).doubleValue();
            }

            public void setConsSpLord(final double dConsSpLord) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], new Double(dConsSpLord));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
            }

            /**
             * Position 6, ConsSpNeto.
             */
            public double getConsSpNeto() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true)).doubleValue();
            }

            public void setConsSpNeto(final double dConsSpNeto) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], new Double(dConsSpNeto));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
            }

            /**
             * Position 7, ICalorie.
             */
            public double getICalorie() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true)).doubleValue();
            }

            public void setICalorie(final double dICalorie) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], new Double(dICalorie));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
            }

            /**
             * Position 8, TotalZolfo.
             */
            public double getTotalZolfo() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], true)).doubleValue();
            }

            public void setTotalZolfo(final double dTotalZolfo) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], new Double(dTotalZolfo));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
            }

            /**
             * Positions 9 to 11 hold KU, KP and KUD, in that order.
             */
            public double getKU() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], true)).doubleValue();
            }

            public void setKU(final double dKU) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], new Double(dKU));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
            }

            public double getKP() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], true)).doubleValue();
            }

            public void setKP(final double dKP) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], new Double(dKP));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
            }

            public double getKUD() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], true)).doubleValue();
            }

            public void setKUD(final double dKUD) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], new Double(dKUD));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
            }

            /**
             * Position 12 is FunzGener and position 13 is FunzSincr.
             */
            public double getFunzGener() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], true)).doubleValue();
            }

            public void setFunzGener(final double dFunzGener) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 12], new Double(dFunzGener));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);
            }

            public double getFunzSincr() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13], true)).doubleValue();
            }

            public void setFunzSincr(final double dFunzSincr) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 13], new Double(dFunzSincr));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);
            }

            /**
             * Positions 14 to 17 hold AvvRichi, AvvRiusCal, AvvRiusTie and AvvRiusFre.
             */
            public double getAvvRichi() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14], true)).doubleValue();
            }

            public void setAvvRichi(final double dAvvRichi) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 14], new Double(dAvvRichi));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);
            }

            public double getAvvRiusCal() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 15], true)).doubleValue();
            }

            public void setAvvRiusCal(final double dAvvRiusCal) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 15], new Double(dAvvRiusCal));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 15]);
            }

            public double getAvvRiusTie() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 16], true)).doubleValue();
            }

            public void setAvvRiusTie(final double dAvvRiusTie) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 16], new Double(dAvvRiusTie));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 16]);
            }

            public double getAvvRiusFre() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 17], true)).doubleValue();
            }

            public void setAvvRiusFre(final double dAvvRiusFre) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 17], new Double(dAvvRiusFre));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 17]);
            }

            /**
             * Position 18, TotalAvRiu. The accessor only reads the stored variable and computes
             * nothing from the positions before it.
             */
            public double getTotalAvRiu() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 18], true)).doubleValue();
            }

            public void setTotalAvRiu(final double dTotalAvRiu) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 18], new Double(dTotalAvRiu));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 18]);
            }

            /**
             * Position 19 is AvvFalliti and position 20 is AffidaRien.
             */
            public double getAvvFalliti() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 19], true)).doubleValue();
            }

            public void setAvvFalliti(final double dAvvFalliti) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 19], new Double(dAvvFalliti));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 19]);
            }

            public double getAffidaRien() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 20], true)).doubleValue();
            }

            public void setAffidaRien(final double dAffidaRien) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 20], new Double(dAffidaRien));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 20]);
            }

            /**
             * Positions 21 to 23 hold AltriAvCal, AltriAvTie and AltriAvFre.
             */
            public double getAltriAvCal() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 21], true)).doubleValue();
            }

            public void setAltriAvCal(final double dAltriAvCal) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 21], new Double(dAltriAvCal));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 21]);
            }

            public double getAltriAvTie() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 22], true)).doubleValue();
            }

            public void setAltriAvTie(final double dAltriAvTie) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 22], new Double(dAltriAvTie));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 22]);
            }

            public double getAltriAvFre() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 23], true)).doubleValue();
            }

            public void setAltriAvFre(final double dAltriAvFre) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 23], new Double(dAltriAvFre));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 23]);
            }

            /**
             * Position 24, TotalAltri. It is stored like any other variable, not summed here.
             */
            public double getTotalAltri() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 24], true)).doubleValue();
            }

            public void setTotalAltri(final double dTotalAltri) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 24], new Double(dTotalAltri));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 24]);
            }

            /**
             * Position 25, TotalAvvia.
             */
            public double getTotalAvvia() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 25], true)).doubleValue();
            }

            public void setTotalAvvia(final double dTotalAvvia) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 25], new Double(dTotalAvvia));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 25]);
            }

            /**
             * Position 26, FunzInact.
             */
            public double getFunzInact() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 26], true)).doubleValue();
            }

            public void setFunzInact(final double dFunzInact) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 26], new Double(dFunzInact));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 26]);
            }

            /**
             * Position 27, AuxInact, the last entry. A variable appended to the array would take
             * position 28.
             */
            public double getAuxInact() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 27], true)).doubleValue();
            }

            /**
             * Writes and updates position 27.
             */
            public void setAuxInact(final double dAuxInact) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 27], new Double(dAuxInact));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 27]);
            }

        }

        /**
         * Hands the container over in the same way as getDescripcionIterator, for the Grupo
         * entries.
         */
        public Iterator getGrupoIterator()
        {
            return new GrupoIterator(this);
        }

        /**
         * Follows the same cursor rules as DescripcionIterator, using getGrupoCount, getGrupo and
         * removeGrupo.
         */
        public class GrupoIterator implements Iterator
        {
            /**
             * Next index to read; it moves up in next and down in remove.
             */
            private int nActualPos = 0;
            /**
             * Allows one remove for each entry returned by next.
             */
            private boolean bRemoved = false;
            private Indicadore oContainer;

            protected GrupoIterator(final Indicadore oContainer)
            {
                this.oContainer = oContainer;
            }

            @Override
            public boolean hasNext()
            {
                try
                {
                    // True for 0 <= nActualPos < getGrupoCount(), with the count re-read on each
                    // call.
                    if (nActualPos >= oContainer.getGrupoCount() || nActualPos < 0)
                    {
                        return false;
                    }
                    else
                    {
                        return true;
                    }
                }
                catch (InvalidRequest ir)
                {
                    // Rethrown unchecked, because hasNext declares no checked exception.
                    throw new IllegalStateException(ir.getMessage());
                }
            }

            @Override
            public Object next()
            {
                try
                {
                    // Checks the bounds again against a fresh count before reading.
                    if (nActualPos >= oContainer.getGrupoCount() || nActualPos < 0)
                    {
                        throw new NoSuchElementException();
                    }
                    else
                    {
                        // Cleared so the entry about to be returned can be removed once.
                        bRemoved = false;
                        // Returns the entry at the old cursor position and advances by one.
                        return oContainer.getGrupo(nActualPos++);
                    }
                }
                catch (InvalidRequest ir)
                {
                    // A failed read becomes NoSuchElementException here.
                    throw new NoSuchElementException(ir.getMessage());
                }
            }

            @Override
            public void remove()
            {
                try
                {
                    // After the entry at index 0 has been removed the cursor is 0, so this
                    // NoSuchElementException is thrown instead of the already-removed error.
                    if (nActualPos <= 0)
                    {
                        throw new NoSuchElementException();
                    }
                    else
                    {
                        if (bRemoved)
                        {
                            // Reached on a second remove of the same entry while the cursor is
                            // still positive.
                            throw new IllegalStateException("Current element already removed");
                        }
                        else
                        {
                            // The flag and the cursor change before removeGrupo runs, so they stay
                            // changed if it throws.
                            bRemoved = true;
                            // With 2 entries, two calls to next leave the cursor at 2. remove
                            // deletes index 1 and puts the cursor at 1, where hasNext then
                            // compares it against the new count.
                            oContainer.removeGrupo(--nActualPos);
                        }
                    }
                }
                catch (InvalidResult ir)
                {
                    // Wraps InvalidResult; the unchecked exceptions above pass through.
                    throw new IllegalStateException(ir.getMessage());
                }
            }
        }

    }



	/**
	 * A structure whose only child is a list of List entries, each carrying desGrupo,
	 * id_secuencial_elementos and a list of Datos rows. Calorie, PrBrTiCmb, PrNeTiCmb, PorcCalori,
	 * CoSpNeTiCM, CoSpBrTiCM, PorcZolfo and Rettifiche repeat this shape with their own nested
	 * classes, and PCIxTip adds one Datos variable.
	 */
	public static class ConTipCmb extends ExchangeStructure
	{
		/**
		 * Base for the single List child, reached at + 0.
		 */
		private int nInitialComplexDefinition;

		protected ConTipCmb(String strName, boolean bRepeatable, boolean bMandatory)
		{
			// Passes the arguments to super as name, bMandatory, bRepeatable, like every structure
			// here.
			super(strName, bMandatory, bRepeatable);
			// One List definition, built through List's no-arg constructor and so named list.
			ExchangeStructure[] complexDefinitions = {
				new List()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public ConTipCmb()
		{
			// Named ConTipCmb, with false for both flags; the arranger is installed only on this
			// path.
			this("ConTipCmb", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		/**
		 * Live count of List entries. ListIterator reads it again on every hasNext and next.
		 */
		public int getListCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}
		/**
		 * The index goes straight to readInstance. The cast assumes offset 0 holds the List
		 * definition.
		 */
		public List getList(int n) throws InvalidRequest {
			return (List)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
		}
		/**
		 * Appends, then updates the same definition.
		 */
		public void addList(List value) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(value);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		/**
		 * ListIterator.remove passes in the index of the entry it last returned.
		 */
		public void removeList(int n) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * Inside ConTipCmb, List is this nested structure and not java.util.List, which is not
		 * imported here.
		 */
		public static class List extends ExchangeStructure
		{
			/**
			 * Base for desGrupo at + 0 and id_secuencial_elementos at + 1.
			 */
			private int nInitialSimpleDefinition;
			/**
			 * Base for the Datos child at + 0, kept apart from the simple base.
			 */
			private int nInitialComplexDefinition;

			protected List(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
				// desGrupo is built with a third argument true, while id_secuencial_elementos gets
				// only a name and an empty second argument. Its accessors use Long rather than
				// long, so null can be stored and read back without unboxing.
				ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_String("desGrupo", "", true),
					new ExchangeVariable_Long("id_secuencial_elementos", "")};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				// One Datos definition, built through its no-arg constructor and so named datos.
				ExchangeStructure[] complexDefinitions = {
					new Datos()};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public List()
			{
				this("list", true, true);
				// Installed after both variables and the Datos child are appended.
				writeArranger(new StructureArrangerNudeImpl(this));
			}
			/**
			 * Live Datos count; DatosIterator calls it on every step.
			 */
			public int getDatosCount() throws InvalidRequest {
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}
			/**
			 * Casts to this List's own Datos class. Calorie.List.Datos and the other Datos classes
			 * are different types even though they have the same variables.
			 */
			public Datos getDatos(int n) throws InvalidRequest {
				return (Datos)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
			}
			/**
			 * Add, then update, at offset 0.
			 */
			public void addDatos(Datos value) throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(value);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}
			/**
			 * DatosIterator.remove calls this with the index it has stepped back to.
			 */
			public void removeDatos(int n) throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}
			/**
			 * A String read with false and no unboxing, so null passes through.
			 */
			public String getDesGrupo() throws InvalidRequest {
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}
			public void setDesGrupo(String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}
			/**
			 * Returned boxed, so a missing value comes back as null instead of failing in an
			 * unboxing.
			 */
			public Long getIdSecuencialElementos() throws InvalidRequest {
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}
			/**
			 * Takes a Long, so null is accepted and handed to writeFieldValueObj as it is.
			 */
			public void setIdSecuencialElementos(Long value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			/**
			 * A leaf row of eight variables: DesCombustible + 0, unidad + 1, id_tipo + 2, des_tipo
			 * + 3, id_subtipo + 4, des_subtipo + 5, nivel + 6 and Valor + 7.
			 */
			public static class Datos extends ExchangeStructure
			{
				/**
				 * Base that all eight accessor pairs add their position to.
				 */
				private int nInitialSimpleDefinition;

				protected Datos(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bMandatory, bRepeatable);
					// DesCombustible is the only entry given a non-empty second argument. The
					// positions follow the order of this array.
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_String("DesCombustible", "Descripcion del combustible", true),
						new ExchangeVariable_String("unidad", "", true),
						new ExchangeVariable_Long("id_tipo", "", true),
						new ExchangeVariable_String("des_tipo", "", true),
						new ExchangeVariable_Long("id_subtipo", "", true),
						new ExchangeVariable_String("des_subtipo", "", true),
						new ExchangeVariable_Long("nivel", "", true),
						new ExchangeVariable_Double("Valor", "", true)};
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
				public Datos()
				{
					// Named datos, in lowercase like list, and the arranger follows.
					this("datos", true, true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}
				public String getDesCombustible() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
				}
				public void setDesCombustible(String value) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], value);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				public String getUnidad() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
				}
				public void setUnidad(String value) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], value);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				/**
				 * The Long cast is unboxed implicitly because the method returns long, which gives
				 * the same result as the explicit longValue() calls in PorcCalori; a null would
				 * throw NullPointerException.
				 */
				public long getIdTipo() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true);
				}
				public void setIdTipo(long value) throws InvalidResult {
					// Boxes the long for writeFieldValueObj, then updates position 2.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(value));
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				public String getDesTipo() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
				}
				public void setDesTipo(String value) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], value);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}
				/**
				 * Position 4, unboxed in the same way as getIdTipo.
				 */
				public long getIdSubtipo() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true);
				}
				public void setIdSubtipo(long value) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Long(value));
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
				}
				public String getDesSubtipo() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
				}
				public void setDesSubtipo(String value) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], value);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
				}
				/**
				 * Position 6, nivel, unboxed in the same way.
				 */
				public long getNivel() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true);
				}
				public void setNivel(long value) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], new Long(value));
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
				}
				/**
				 * The Double cast is unboxed implicitly to double; a null would throw
				 * NullPointerException.
				 */
				public double getValor() throws InvalidRequest {
					return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true);
				}
				public void setValor(double value) throws InvalidResult {
					// Boxes and writes position 7, then updates it.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], new Double(value));
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
				}
			}
			/**
			 * Returns a cursor over this List's Datos rows.
			 */
			public Iterator getDatosIterator()
			{
				return new DatosIterator(this);
			}

			/**
			 * The same protocol as DescripcionIterator: next reads at the cursor and then
			 * advances, and remove deletes the row last returned and steps back, once for each
			 * next.
			 */
			public class DatosIterator implements Iterator
			{
				/**
				 * Index of the next row to return.
				 */
				private int nActualPos = 0;
				/**
				 * Guards against a second remove for the same row.
				 */
				private boolean bRemoved = false;
				private List oContainer;

				protected DatosIterator(List oContainer)
				{
					this.oContainer = oContainer;
				}

				@Override
				public boolean hasNext()
				{
					try
					{
						// True for 0 <= nActualPos < getDatosCount(), with the count read afresh.
						if(nActualPos >= oContainer.getDatosCount() || nActualPos < 0) return false;
						return true;
					}
					catch(InvalidRequest ir)
					{
						// hasNext cannot declare InvalidRequest, so it is rethrown unchecked.
						throw new IllegalStateException(ir.getMessage());
					}
				}

				@Override
				public Object next()
				{
					try
					{
						// NoSuchElementException once the cursor is past the last row.
						if(nActualPos >= oContainer.getDatosCount() || nActualPos < 0) throw new NoSuchElementException();
						// Allows one remove for the row returned below.
						bRemoved = false;
						// Post-increment: from position 0 with 1 row, this returns row 0 and
						// leaves the cursor at 1, where hasNext is false.
						return oContainer.getDatos(nActualPos++);
					}
					catch(InvalidRequest ir)
					{
						// A failed read is reported as NoSuchElementException.
						throw new NoSuchElementException(ir.getMessage());
					}
				}

				@Override
				public void remove()
				{
					try
					{
						// Reached before any next, or after the row at index 0 was removed.
						if(nActualPos <= 0) throw new NoSuchElementException();
						// Reached on a second remove for the same row.
						if(bRemoved) throw new IllegalStateException("Current element already removed");
						// Set before the removal, so it stays set if removeDatos throws.
						bRemoved = true;
						// Pre-decrement targets the row just returned; with the cursor at 3, this
						// removes index 2 and leaves the cursor at 2.
						oContainer.removeDatos(--nActualPos);
					}
					catch(InvalidResult ir)
					{
						// InvalidResult is wrapped in IllegalStateException.
						throw new IllegalStateException(ir.getMessage());
					}
				}
			}
		}

		/**
		 * Returns a cursor over this ConTipCmb's List entries.
		 */
		public Iterator getListIterator()
		{
			return new ListIterator(this);
		}

		/**
		 * The same cursor protocol, over getListCount, getList and removeList.
		 */
		public class ListIterator implements Iterator
		{
			/**
			 * Index of the next List entry to return.
			 */
			private int nActualPos = 0;
			private boolean bRemoved = false;
			/**
			 * The ConTipCmb whose entries are walked.
			 */
			private ConTipCmb oContainer;

			protected ListIterator(ConTipCmb oContainer)
			{
				this.oContainer = oContainer;
			}

			@Override
			public boolean hasNext()
			{
				try
				{
					// True for 0 <= nActualPos < getListCount(), re-read on every call.
					if(nActualPos >= oContainer.getListCount() || nActualPos < 0) return false;
					return true;
				}
				catch(InvalidRequest ir)
				{
					// Rethrown unchecked for the Iterator signature.
					throw new IllegalStateException(ir.getMessage());
				}
			}

			@Override
			public Object next()
			{
				try
				{
					// The bounds are checked again before reading.
					if(nActualPos >= oContainer.getListCount() || nActualPos < 0) throw new NoSuchElementException();
					bRemoved = false;
					// Returns the entry at the old position and advances.
					return oContainer.getList(nActualPos++);
				}
				catch(InvalidRequest ir)
				{
					// A failed read becomes NoSuchElementException.
					throw new NoSuchElementException(ir.getMessage());
				}
			}

			@Override
			public void remove()
			{
				try
				{
					// Reached before any next, or after index 0 was removed.
					if(nActualPos <= 0) throw new NoSuchElementException();
					// Blocks a repeated remove.
					if(bRemoved) throw new IllegalStateException("Current element already removed");
					bRemoved = true;
					// Removes the entry last returned and steps the cursor back onto its index.
					oContainer.removeList(--nActualPos);
				}
				catch(InvalidResult ir)
				{
					// Wraps InvalidResult.
					throw new IllegalStateException(ir.getMessage());
				}
			}
		}
	}

	/**
	 * The same shape as ConTipCmb, under the name Calorie, with its own List and Datos classes, so
	 * a ConTipCmb.List cannot be passed to Calorie.addList.
	 */
	public static class Calorie extends ExchangeStructure
	{
		/**
		 * Base for the single List child at + 0.
		 */
		private int nInitialComplexDefinition;

		protected Calorie(String strName, boolean bRepeatable, boolean bMandatory)
		{
			// Passes the arguments to super as name, bMandatory, bRepeatable.
			super(strName, bMandatory, bRepeatable);
			// Only one child, so every list accessor uses offset 0.
			ExchangeStructure[] complexDefinitions = {
				new List()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public Calorie()
		{
			// Named Calorie, with false for both flags.
			this("Calorie", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		/**
		 * Live List count, read again by ListIterator on every step.
		 */
		public int getListCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}
		/**
		 * The cast to Calorie.List assumes offset 0.
		 */
		public List getList(int n) throws InvalidRequest {
			return (List)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
		}
		/**
		 * Add, then update, at offset 0.
		 */
		public void addList(List value) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(value);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		/**
		 * ListIterator.remove passes the index of its last returned entry.
		 */
		public void removeList(int n) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * Calorie's own list entry type: desGrupo at simple + 0, id_secuencial_elementos at + 1
		 * and a Datos list at complex + 0.
		 */
		public static class List extends ExchangeStructure
		{
			/**
			 * Base for the two simple variables.
			 */
			private int nInitialSimpleDefinition;
			/**
			 * Base for the Datos child.
			 */
			private int nInitialComplexDefinition;

			protected List(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
				// id_secuencial_elementos is built without the third argument its sibling gets,
				// and its accessors use Long.
				ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_String("desGrupo", "", true),
					new ExchangeVariable_Long("id_secuencial_elementos", "")};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				// One Datos definition, named datos by its no-arg constructor.
				ExchangeStructure[] complexDefinitions = {
					new Datos()};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public List()
			{
				// Named list, in lowercase, like the List entries of the other structures.
				this("list", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
			/**
			 * Live Datos count, read again by DatosIterator.
			 */
			public int getDatosCount() throws InvalidRequest {
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}
			/**
			 * Casts to Calorie.List.Datos.
			 */
			public Datos getDatos(int n) throws InvalidRequest {
				return (Datos)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
			}
			/**
			 * Add, then update, at offset 0.
			 */
			public void addDatos(Datos value) throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(value);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}
			/**
			 * DatosIterator.remove passes the index it stepped back to.
			 */
			public void removeDatos(int n) throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}
			/**
			 * String read with no unboxing.
			 */
			public String getDesGrupo() throws InvalidRequest {
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}
			public void setDesGrupo(String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}
			/**
			 * Boxed return, so null passes through.
			 */
			public Long getIdSecuencialElementos() throws InvalidRequest {
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}
			/**
			 * Accepts null as a Long.
			 */
			public void setIdSecuencialElementos(Long value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			/**
			 * The same eight variables at the same positions as ConTipCmb.List.Datos, in a
			 * separate class.
			 */
			public static class Datos extends ExchangeStructure
			{
				/**
				 * Base for the eight variables.
				 */
				private int nInitialSimpleDefinition;

				protected Datos(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bMandatory, bRepeatable);
					// DesCombustible + 0 up to Valor + 7, in array order.
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_String("DesCombustible", "Descripcion del combustible", true),
						new ExchangeVariable_String("unidad", "", true),
						new ExchangeVariable_Long("id_tipo", "", true),
						new ExchangeVariable_String("des_tipo", "", true),
						new ExchangeVariable_Long("id_subtipo", "", true),
						new ExchangeVariable_String("des_subtipo", "", true),
						new ExchangeVariable_Long("nivel", "", true),
						new ExchangeVariable_Double("Valor", "", true)};
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
				public Datos()
				{
					// Named datos, then the arranger follows.
					this("datos", true, true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}
				/**
				 * Position 0, read with no unboxing.
				 */
				public String getDesCombustible() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
				}
				public void setDesCombustible(String value) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], value);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				public String getUnidad() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
				}
				public void setUnidad(String value) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], value);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				/**
				 * Implicit unboxing of the Long cast; a null would throw NullPointerException.
				 */
				public long getIdTipo() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true);
				}
				public void setIdTipo(long value) throws InvalidResult {
					// Boxes and writes position 2.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(value));
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				public String getDesTipo() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
				}
				public void setDesTipo(String value) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], value);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}
				/**
				 * Position 4, unboxed in the same way.
				 */
				public long getIdSubtipo() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true);
				}
				public void setIdSubtipo(long value) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Long(value));
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
				}
				public String getDesSubtipo() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
				}
				public void setDesSubtipo(String value) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], value);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
				}
				/**
				 * Position 6, nivel.
				 */
				public long getNivel() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true);
				}
				public void setNivel(long value) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], new Long(value));
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
				}
				/**
				 * Implicit unboxing of the Double cast at position 7.
				 */
				public double getValor() throws InvalidRequest {
					return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true);
				}
				public void setValor(double value) throws InvalidResult {
					// Boxes and writes position 7.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], new Double(value));
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
				}
			}
			/**
			 * Cursor over this List's Datos rows.
			 */
			public Iterator getDatosIterator()
			{
				return new DatosIterator(this);
			}

			/**
			 * Same protocol as the other iterators: advance in next, step back in remove, one
			 * remove for each next.
			 */
			public class DatosIterator implements Iterator
			{
				/**
				 * Next row index.
				 */
				private int nActualPos = 0;
				/**
				 * Guards against a repeated remove.
				 */
				private boolean bRemoved = false;
				private List oContainer;

				protected DatosIterator(List oContainer)
				{
					this.oContainer = oContainer;
				}

				@Override
				public boolean hasNext()
				{
					try
					{
						// Range test against a fresh count.
						if(nActualPos >= oContainer.getDatosCount() || nActualPos < 0) return false;
						return true;
					}
					catch(InvalidRequest ir)
					{
						// Rethrown unchecked.
						throw new IllegalStateException(ir.getMessage());
					}
				}

				@Override
				public Object next()
				{
					try
					{
						// Throws once the cursor passes the end.
						if(nActualPos >= oContainer.getDatosCount() || nActualPos < 0) throw new NoSuchElementException();
						// Clears the guard for the row about to be returned.
						bRemoved = false;
						// Post-increment read.
						return oContainer.getDatos(nActualPos++);
					}
					catch(InvalidRequest ir)
					{
						// A failed read becomes NoSuchElementException.
						throw new NoSuchElementException(ir.getMessage());
					}
				}

				@Override
				public void remove()
				{
					try
					{
						// Reached before any next, or after index 0 was removed.
						if(nActualPos <= 0) throw new NoSuchElementException();
						// Reached on a second remove.
						if(bRemoved) throw new IllegalStateException("Current element already removed");
						// Set before removeDatos runs.
						bRemoved = true;
						// Removes the last returned row and moves the cursor onto its index.
						oContainer.removeDatos(--nActualPos);
					}
					catch(InvalidResult ir)
					{
						// Wraps InvalidResult.
						throw new IllegalStateException(ir.getMessage());
					}
				}
			}
		}

		/**
		 * Cursor over Calorie's List entries.
		 */
		public Iterator getListIterator()
		{
			return new ListIterator(this);
		}

		/**
		 * Same protocol over getListCount, getList and removeList of one Calorie.
		 */
		public class ListIterator implements Iterator
		{
			/**
			 * Next entry index.
			 */
			private int nActualPos = 0;
			private boolean bRemoved = false;
			/**
			 * The Calorie being walked.
			 */
			private Calorie oContainer;

			protected ListIterator(Calorie oContainer)
			{
				this.oContainer = oContainer;
			}

			@Override
			public boolean hasNext()
			{
				try
				{
					// Range test against a fresh count.
					if(nActualPos >= oContainer.getListCount() || nActualPos < 0) return false;
					return true;
				}
				catch(InvalidRequest ir)
				{
					// Rethrown unchecked.
					throw new IllegalStateException(ir.getMessage());
				}
			}

			@Override
			public Object next()
			{
				try
				{
					// Throws past the end.
					if(nActualPos >= oContainer.getListCount() || nActualPos < 0) throw new NoSuchElementException();
					bRemoved = false;
					// Returns the entry at the old position and advances.
					return oContainer.getList(nActualPos++);
				}
				catch(InvalidRequest ir)
				{
					// A failed read becomes NoSuchElementException.
					throw new NoSuchElementException(ir.getMessage());
				}
			}

			@Override
			public void remove()
			{
				try
				{
					// Reached before any next, or after index 0 was removed.
					if(nActualPos <= 0) throw new NoSuchElementException();
					// Reached on a repeated remove.
					if(bRemoved) throw new IllegalStateException("Current element already removed");
					bRemoved = true;
					// Removes the last returned entry and steps back.
					oContainer.removeList(--nActualPos);
				}
				catch(InvalidResult ir)
				{
					// Wraps InvalidResult.
					throw new IllegalStateException(ir.getMessage());
				}
			}
		}
	}



    /**
     * The same shape as ConTipCmb under the name PrBrTiCmb. Its fields are declared at the end of
     * each class body, which does not change how the constructors and methods use them.
     */
    public static class PrBrTiCmb
		extends
			ExchangeStructure {

		protected PrBrTiCmb( String strName, boolean bRepeatable, boolean bMandatory ) {
			// Passes the arguments to super as name, bMandatory, bRepeatable.
			super( strName, bMandatory, bRepeatable );
			// Initialize list variable
			ExchangeStructure[] complexDefinitions = { new List() };
			// Assigns the field declared at the end of this class. It has no initializer, so
			// nothing later resets the value stored here.
			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}
		
		public PrBrTiCmb() {
			// Named PrBrTiCmb, with false for both flags.
			this( "PrBrTiCmb", false, false );
			// The arranger is installed after the List definition is appended.
			writeArranger( new StructureArrangerNudeImpl( this ) );
		}
		
		/**
		 * Live List count, read again by ListIterator.
		 */
		public int getListCount() throws InvalidRequest {
			return readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstanceCount();
		}
		
		/**
		 * Typed with the qualified name PrBrTiCmb.List, which is the same nested class as plain
		 * List here.
		 */
		public PrBrTiCmb.List getList( int nIndex ) throws InvalidRequest {
			return (PrBrTiCmb.List)readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance( nIndex );
		}
		
		/**
		 * Add, then update, at offset 0.
		 */
		public void addList( PrBrTiCmb.List oValue ) throws InvalidResult {
			readFinalStructureForWrite( nInitialComplexDefinition + 0 ).addInstance( oValue );
			updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
		}
		
		/**
		 * ListIterator.remove passes the index of its last returned entry.
		 */
		public void removeList( int nIndex ) throws InvalidResult {
			readFinalStructureForWrite( nInitialComplexDefinition + 0 ).removeInstance( nIndex );
			updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
		}

		/**
		 * PrBrTiCmb's list entry: desGrupo and id_secuencial_elementos, then a Datos list.
		 */
		public static class List
			extends
				ExchangeStructure {

			protected List( String strName, boolean bRepeatable, boolean bMandatory ) {
				// Passes the arguments to super as name, bMandatory, bRepeatable.
				super( strName, bMandatory, bRepeatable );
				// Initialize simple variables
				ExchangeVariable[] simpleDefinitions = {new ExchangeVariable_String( "desGrupo", "", true ), //$NON-NLS-1$ //$NON-NLS-2$
									new ExchangeVariable_Long( "id_secuencial_elementos", "" ) }; //$NON-NLS-1$ //$NON-NLS-2$
				// Stores into nInitialSimpleDefinition, declared near the end of this class.
				nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
				// Initialize list variable
				ExchangeStructure[] complexDefinitions = { new PrBrTiCmb.List.Datos() };
				// Base for the Datos child at + 0.
				nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
			}
			
			public List() {
				// Passed as repeatable and mandatory, which super receives in swapped order.
				this( "list", true, true );
				// Installed only through this no-arg path.
				writeArranger( new StructureArrangerNudeImpl( this ) );
			}
			
			/**
			 * Live Datos count.
			 */
			public int getDatosCount() throws InvalidRequest {
				return readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstanceCount();
			}
			
			/**
			 * Casts to PrBrTiCmb.List.Datos.
			 */
			public PrBrTiCmb.List.Datos getDatos( int nIndex ) throws InvalidRequest {
				return (PrBrTiCmb.List.Datos)readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance( nIndex );
			}
			
			/**
			 * Add, then update, at offset 0.
			 */
			public void addDatos( PrBrTiCmb.List.Datos oValue ) throws InvalidResult {
				readFinalStructureForWrite( nInitialComplexDefinition + 0 ).addInstance( oValue );
				updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
			}
			
			/**
			 * DatosIterator.remove passes the index it stepped back to.
			 */
			public void removeDatos( int nIndex ) throws InvalidResult {
				readFinalStructureForWrite( nInitialComplexDefinition + 0 ).removeInstance( nIndex );
				updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
			}
			

			public String getDesGrupo()
				throws
					InvalidRequest
			{
				// Position 0, returned with no unboxing.
				return (String)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 0 ], false );
			}
			
			public void setDesGrupo( String oValue )
				throws
					InvalidResult
			{
				// Writes position 0, then updates it.
				writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 0 ], oValue );
				updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 0 ] );
			}
			
			public Long getIdSecuencialElementos()
				throws
					InvalidRequest
			{
				// Boxed return, so null passes through.
				return (Long)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 1 ], false );
			}
			
			public void setIdSecuencialElementos( Long oValue )
				throws
					InvalidResult
			{
				// The Long is stored as given, null included.
				writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 1 ], oValue );
				updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 1 ] );
			}

			/**
			 * The same eight variables and positions as the other Datos classes, except PCIxTip's.
			 */
			public static class Datos
				extends
					ExchangeStructure {

				protected Datos( String strName, boolean bRepeatable, boolean bMandatory ) {
					// Passes the arguments to super as name, bMandatory, bRepeatable.
					super( strName, bMandatory, bRepeatable );
					// Initialize simple variables
					ExchangeVariable[] simpleDefinitions = {new ExchangeVariable_String( "DesCombustible", "Descripcion del combustible", true ), //$NON-NLS-1$ //$NON-NLS-2$
										new ExchangeVariable_String( "unidad", "", true ), //$NON-NLS-1$ //$NON-NLS-2$
										new ExchangeVariable_Long( "id_tipo", "", true ), //$NON-NLS-1$ //$NON-NLS-2$
										new ExchangeVariable_String( "des_tipo", "", true ), //$NON-NLS-1$ //$NON-NLS-2$
										new ExchangeVariable_Long( "id_subtipo", "", true ), //$NON-NLS-1$ //$NON-NLS-2$
										new ExchangeVariable_String( "des_subtipo", "", true ), //$NON-NLS-1$ //$NON-NLS-2$
										new ExchangeVariable_Long( "nivel", "", true ), //$NON-NLS-1$ //$NON-NLS-2$
										new ExchangeVariable_Double( "Valor", "", true ) }; //$NON-NLS-1$ //$NON-NLS-2$
					// Base that the accessors add positions 0 to 7 to.
					nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
				}
				
				public Datos() {
					// Named datos, then the arranger follows.
					this( "datos", true, true );
					writeArranger( new StructureArrangerNudeImpl( this ) );
				}
				
			
				public String getDesCombustible()
					throws
						InvalidRequest
				{
					// Position 0, DesCombustible.
					return (String)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 0 ], false );
				}
				
				public void setDesCombustible( String oValue )
					throws
						InvalidResult
				{
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 0 ], oValue );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 0 ] );
				}
				
				public String getUnidad()
					throws
						InvalidRequest
				{
					// Position 1, unidad.
					return (String)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 1 ], false );
				}
				
				public void setUnidad( String oValue )
					throws
						InvalidResult
				{
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 1 ], oValue );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 1 ] );
				}
				
				public long getIdTipo()
					throws
						InvalidRequest
				{
					// Implicit unboxing of the Long at position 2; a null would throw
					// NullPointerException.
					return (Long)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 2 ], true );
				}
				
				public void setIdTipo( long oValue )
					throws
						InvalidResult
				{
					// Boxes the long before writing it.
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 2 ], new Long( oValue ) );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 2 ] );
				}
				
				public String getDesTipo()
					throws
						InvalidRequest
				{
					// Position 3, des_tipo.
					return (String)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 3 ], false );
				}
				
				public void setDesTipo( String oValue )
					throws
						InvalidResult
				{
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 3 ], oValue );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 3 ] );
				}
				
				public long getIdSubtipo()
					throws
						InvalidRequest
				{
					// Position 4, unboxed.
					return (Long)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 4 ], true );
				}
				
				public void setIdSubtipo( long oValue )
					throws
						InvalidResult
				{
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 4 ], new Long( oValue ) );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 4 ] );
				}
				
				public String getDesSubtipo()
					throws
						InvalidRequest
				{
					// Position 5, des_subtipo.
					return (String)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 5 ], false );
				}
				
				public void setDesSubtipo( String oValue )
					throws
						InvalidResult
				{
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 5 ], oValue );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 5 ] );
				}
				
				public long getNivel()
					throws
						InvalidRequest
				{
					// Position 6, nivel, unboxed.
					return (Long)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 6 ], true );
				}
				
				public void setNivel( long oValue )
					throws
						InvalidResult
				{
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 6 ], new Long( oValue ) );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 6 ] );
				}
				
				public double getValor()
					throws
						InvalidRequest
				{
					// Position 7, Valor, unboxed as a double.
					return (Double)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 7 ], true );
				}
				
				public void setValor( double oValue )
					throws
						InvalidResult
				{
					// Boxes the double before writing it.
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 7 ], new Double( oValue ) );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 7 ] );
				}
				
				
			}
		
			/**
			 * Cursor over this List's Datos rows.
			 */
			public Iterator getDatosIterator() {
				return new DatosIterator( this );
			}
			
			public class DatosIterator
				implements
					Iterator {

				/**
				 * Next row index.
				 */
				private int nActualPos = 0;
				/**
				 * Guards against a repeated remove.
				 */
				private boolean bRemoved = false;
				/**
				 * The List whose rows are walked.
				 */
				private PrBrTiCmb.List oContainer;
				
				protected DatosIterator( PrBrTiCmb.List oContainer ) {
					this.oContainer = oContainer;
				}
				
				public boolean hasNext() {
					try {
						// Range test against a fresh count.
						if ( nActualPos >= oContainer.getDatosCount() || nActualPos < 0 ) {
							return false;
						}
						
						return true;
					}
					catch ( InvalidRequest ir ) {
						// Rethrown unchecked.
						throw new IllegalStateException( ir.getMessage() );
					}
				}
				
				public Object next() {
					try {
						// The bounds are checked again before reading.
						if ( nActualPos >= oContainer.getDatosCount() || nActualPos < 0 ) {
							throw new NoSuchElementException();
						}
						// Allows one remove for the row about to be returned.
						bRemoved = false;
						// Post-increment read.
						return oContainer.getDatos( nActualPos++ );
					}
					catch ( InvalidRequest ir ) {
						// A failed read becomes NoSuchElementException.
						throw new NoSuchElementException( ir.getMessage() );
					}
				}
				
				public void remove() {
					try {
						// Reached before any next, or after index 0 was removed.
						if ( nActualPos <= 0 ) {
							throw new NoSuchElementException();
						}
						// Reached on a second remove for the same row.
						if ( bRemoved ) {
							throw new IllegalStateException( "Current element already removed" ); //$NON-NLS-1$
						}
						// Set before removeDatos runs, so it stays set if that throws.
						bRemoved = true;
						// Removes the row last returned; the cursor lands on its index.
						oContainer.removeDatos( --nActualPos );
					}
					catch ( InvalidResult ir ) {
						// Wraps InvalidResult.
						throw new IllegalStateException( ir.getMessage() );
					}}
				
			}
		
			
			/**
			 * Declared after its uses; instance fields are usable throughout the class body
			 * regardless of position.
			 */
			private int nInitialSimpleDefinition;
			/**
			 * Base for the Datos child, assigned in the protected constructor above.
			 */
			private int nInitialComplexDefinition;
		}
		
		/**
		 * Cursor over PrBrTiCmb's List entries.
		 */
		public Iterator getListIterator() {
			return new ListIterator( this );
		}
		
		/**
		 * Same protocol as the other list iterators.
		 */
		public class ListIterator
			implements
				Iterator {

			/**
			 * Next entry index.
			 */
			private int nActualPos = 0;
			private boolean bRemoved = false;
			/**
			 * The PrBrTiCmb being walked.
			 */
			private PrBrTiCmb oContainer;
			
			protected ListIterator( PrBrTiCmb oContainer ) {
				this.oContainer = oContainer;
			}
			
			public boolean hasNext() {
				try {
					// Range test against a fresh count.
					if ( nActualPos >= oContainer.getListCount() || nActualPos < 0 ) {
						return false;
					}
					
					return true;
				}
				catch ( InvalidRequest ir ) {
					// Rethrown unchecked.
					throw new IllegalStateException( ir.getMessage() );
				}
			}
			
			public Object next() {
				try {
					// Throws past the end.
					if ( nActualPos >= oContainer.getListCount() || nActualPos < 0 ) {
						throw new NoSuchElementException();
					}
					bRemoved = false;
					// Returns the entry at the old position and advances.
					return oContainer.getList( nActualPos++ );
				}
				catch ( InvalidRequest ir ) {
					// A failed read becomes NoSuchElementException.
					throw new NoSuchElementException( ir.getMessage() );
				}
			}
			
			public void remove() {
				try {
					// Reached before any next, or after index 0 was removed.
					if ( nActualPos <= 0 ) {
						throw new NoSuchElementException();
					}
					// Reached on a repeated remove.
					if ( bRemoved ) {
						throw new IllegalStateException( "Current element already removed" ); //$NON-NLS-1$
					}
					bRemoved = true;
					// Removes the last returned entry and steps back.
					oContainer.removeList( --nActualPos );
				}
				catch ( InvalidResult ir ) {
					// Wraps InvalidResult.
					throw new IllegalStateException( ir.getMessage() );
				}}
			
		}
		
		
		/**
		 * Base for the List child, assigned in the protected constructor.
		 */
		private int nInitialComplexDefinition;
	}

    /**
     * Identical in layout to PrBrTiCmb under the name PrNeTiCmb, with its own nested classes, so
     * values of one cannot be added to the other.
     */
    public static class PrNeTiCmb
		extends
			ExchangeStructure {

		protected PrNeTiCmb( String strName, boolean bRepeatable, boolean bMandatory ) {
			// Passes the arguments to super as name, bMandatory, bRepeatable.
			super( strName, bMandatory, bRepeatable );
			// Initialize list variable
			ExchangeStructure[] complexDefinitions = { new List() };
			// Assigns the field declared at the end of this class.
			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}
		
		public PrNeTiCmb() {
			// Named PrNeTiCmb, with false for both flags.
			this( "PrNeTiCmb", false, false );
			writeArranger( new StructureArrangerNudeImpl( this ) );
		}
		
		/**
		 * Live List count.
		 */
		public int getListCount() throws InvalidRequest {
			return readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstanceCount();
		}
		
		/**
		 * Casts to PrNeTiCmb.List.
		 */
		public PrNeTiCmb.List getList( int nIndex ) throws InvalidRequest {
			return (PrNeTiCmb.List)readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance( nIndex );
		}
		
		/**
		 * Add, then update, at offset 0.
		 */
		public void addList( PrNeTiCmb.List oValue ) throws InvalidResult {
			readFinalStructureForWrite( nInitialComplexDefinition + 0 ).addInstance( oValue );
			updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
		}
		
		/**
		 * ListIterator.remove passes the index of its last returned entry.
		 */
		public void removeList( int nIndex ) throws InvalidResult {
			readFinalStructureForWrite( nInitialComplexDefinition + 0 ).removeInstance( nIndex );
			updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
		}

		/**
		 * PrNeTiCmb's list entry: two simple variables and a Datos list.
		 */
		public static class List
			extends
				ExchangeStructure {

			protected List( String strName, boolean bRepeatable, boolean bMandatory ) {
				// Passes the arguments to super as name, bMandatory, bRepeatable.
				super( strName, bMandatory, bRepeatable );
				// Initialize simple variables
				ExchangeVariable[] simpleDefinitions = {new ExchangeVariable_String( "desGrupo", "", true ), //$NON-NLS-1$ //$NON-NLS-2$
									new ExchangeVariable_Long( "id_secuencial_elementos", "" ) }; //$NON-NLS-1$ //$NON-NLS-2$
				// Base for desGrupo + 0 and id_secuencial_elementos + 1.
				nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
				// Initialize list variable
				ExchangeStructure[] complexDefinitions = { new PrNeTiCmb.List.Datos() };
				// Base for Datos + 0.
				nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
			}
			
			public List() {
				// Passes true for both flags; the arranger follows.
				this( "list", true, true );
				writeArranger( new StructureArrangerNudeImpl( this ) );
			}
			
			/**
			 * Live Datos count.
			 */
			public int getDatosCount() throws InvalidRequest {
				return readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstanceCount();
			}
			
			/**
			 * Casts to PrNeTiCmb.List.Datos.
			 */
			public PrNeTiCmb.List.Datos getDatos( int nIndex ) throws InvalidRequest {
				return (PrNeTiCmb.List.Datos)readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance( nIndex );
			}
			
			/**
			 * Add, then update.
			 */
			public void addDatos( PrNeTiCmb.List.Datos oValue ) throws InvalidResult {
				readFinalStructureForWrite( nInitialComplexDefinition + 0 ).addInstance( oValue );
				updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
			}
			
			/**
			 * DatosIterator.remove passes the index it stepped back to.
			 */
			public void removeDatos( int nIndex ) throws InvalidResult {
				readFinalStructureForWrite( nInitialComplexDefinition + 0 ).removeInstance( nIndex );
				updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
			}
			

			public String getDesGrupo()
				throws
					InvalidRequest
			{
				// Returned with no unboxing.
				return (String)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 0 ], false );
			}
			
			public void setDesGrupo( String oValue )
				throws
					InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 0 ], oValue );
				updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 0 ] );
			}
			
			public Long getIdSecuencialElementos()
				throws
					InvalidRequest
			{
				// Boxed return, so null passes through.
				return (Long)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 1 ], false );
			}
			
			public void setIdSecuencialElementos( Long oValue )
				throws
					InvalidResult
			{
				// Stores the Long as given.
				writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 1 ], oValue );
				updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 1 ] );
			}

			/**
			 * Eight variables at the same positions as ConTipCmb.List.Datos.
			 */
			public static class Datos
				extends
					ExchangeStructure {

				protected Datos( String strName, boolean bRepeatable, boolean bMandatory ) {
					super( strName, bMandatory, bRepeatable );
					// Initialize simple variables
					ExchangeVariable[] simpleDefinitions = {new ExchangeVariable_String( "DesCombustible", "Descripcion del combustible", true ), //$NON-NLS-1$ //$NON-NLS-2$
										new ExchangeVariable_String( "unidad", "", true ), //$NON-NLS-1$ //$NON-NLS-2$
										new ExchangeVariable_Long( "id_tipo", "", true ), //$NON-NLS-1$ //$NON-NLS-2$
										new ExchangeVariable_String( "des_tipo", "", true ), //$NON-NLS-1$ //$NON-NLS-2$
										new ExchangeVariable_Long( "id_subtipo", "", true ), //$NON-NLS-1$ //$NON-NLS-2$
										new ExchangeVariable_String( "des_subtipo", "", true ), //$NON-NLS-1$ //$NON-NLS-2$
										new ExchangeVariable_Long( "nivel", "", true ), //$NON-NLS-1$ //$NON-NLS-2$
										new ExchangeVariable_Double( "Valor", "", true ) }; //$NON-NLS-1$ //$NON-NLS-2$
					// Base for positions 0 to 7.
					nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
				}
				
				public Datos() {
					// Named datos, then the arranger follows.
					this( "datos", true, true );
					writeArranger( new StructureArrangerNudeImpl( this ) );
				}
				
			
				public String getDesCombustible()
					throws
						InvalidRequest
				{
					return (String)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 0 ], false );
				}
				
				public void setDesCombustible( String oValue )
					throws
						InvalidResult
				{
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 0 ], oValue );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 0 ] );
				}
				
				public String getUnidad()
					throws
						InvalidRequest
				{
					return (String)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 1 ], false );
				}
				
				public void setUnidad( String oValue )
					throws
						InvalidResult
				{
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 1 ], oValue );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 1 ] );
				}
				
				public long getIdTipo()
					throws
						InvalidRequest
				{
					// Implicit unboxing at position 2; a null would throw NullPointerException.
					return (Long)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 2 ], true );
				}
				
				public void setIdTipo( long oValue )
					throws
						InvalidResult
				{
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 2 ], new Long( oValue ) );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 2 ] );
				}
				
				public String getDesTipo()
					throws
						InvalidRequest
				{
					return (String)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 3 ], false );
				}
				
				public void setDesTipo( String oValue )
					throws
						InvalidResult
				{
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 3 ], oValue );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 3 ] );
				}
				
				public long getIdSubtipo()
					throws
						InvalidRequest
				{
					// Position 4, unboxed.
					return (Long)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 4 ], true );
				}
				
				public void setIdSubtipo( long oValue )
					throws
						InvalidResult
				{
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 4 ], new Long( oValue ) );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 4 ] );
				}
				
				public String getDesSubtipo()
					throws
						InvalidRequest
				{
					return (String)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 5 ], false );
				}
				
				public void setDesSubtipo( String oValue )
					throws
						InvalidResult
				{
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 5 ], oValue );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 5 ] );
				}
				
				public long getNivel()
					throws
						InvalidRequest
				{
					// Position 6, nivel, unboxed.
					return (Long)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 6 ], true );
				}
				
				public void setNivel( long oValue )
					throws
						InvalidResult
				{
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 6 ], new Long( oValue ) );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 6 ] );
				}
				
				public double getValor()
					throws
						InvalidRequest
				{
					// Position 7, Valor, unboxed as a double.
					return (Double)readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 7 ], true );
				}
				
				public void setValor( double oValue )
					throws
						InvalidResult
				{
					// Boxes and writes position 7.
					writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 7 ], new Double( oValue ) );
					updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 7 ] );
				}
				
				
			}
		
			/**
			 * Cursor over this List's Datos rows.
			 */
			public Iterator getDatosIterator() {
				return new DatosIterator( this );
			}
			
			/**
			 * The same cursor protocol as the other iterators.
			 */
			public class DatosIterator
				implements
					Iterator {

				private int nActualPos = 0;
				private boolean bRemoved = false;
				private PrNeTiCmb.List oContainer;
				
				protected DatosIterator( PrNeTiCmb.List oContainer ) {
					this.oContainer = oContainer;
				}
				
				public boolean hasNext() {
					try {
						// Range test against a fresh count.
						if ( nActualPos >= oContainer.getDatosCount() || nActualPos < 0 ) {
							return false;
						}
						
						return true;
					}
					catch ( InvalidRequest ir ) {
						// Rethrown unchecked.
						throw new IllegalStateException( ir.getMessage() );
					}
				}
				
				public Object next() {
					try {
						// Throws past the end.
						if ( nActualPos >= oContainer.getDatosCount() || nActualPos < 0 ) {
							throw new NoSuchElementException();
						}
						bRemoved = false;
						// Post-increment read.
						return oContainer.getDatos( nActualPos++ );
					}
					catch ( InvalidRequest ir ) {
						// A failed read becomes NoSuchElementException.
						throw new NoSuchElementException( ir.getMessage() );
					}
				}
				
				public void remove() {
					try {
						// Reached before any next, or after index 0 was removed.
						if ( nActualPos <= 0 ) {
							throw new NoSuchElementException();
						}
						// Reached on a repeated remove.
						if ( bRemoved ) {
							throw new IllegalStateException( "Current element already removed" ); //$NON-NLS-1$
						}
						// Set before removeDatos runs.
						bRemoved = true;
						// Removes the last returned row and steps back.
						oContainer.removeDatos( --nActualPos );
					}
					catch ( InvalidResult ir ) {
						// Wraps InvalidResult.
						throw new IllegalStateException( ir.getMessage() );
					}}
				
			}
		
			
			/**
			 * Declared after its uses, which is legal for instance fields.
			 */
			private int nInitialSimpleDefinition;
			private int nInitialComplexDefinition;
		}
		
		/**
		 * Cursor over PrNeTiCmb's List entries.
		 */
		public Iterator getListIterator() {
			return new ListIterator( this );
		}
		
		/**
		 * Same protocol over getListCount, getList and removeList.
		 */
		public class ListIterator
			implements
				Iterator {

			private int nActualPos = 0;
			private boolean bRemoved = false;
			private PrNeTiCmb oContainer;
			
			protected ListIterator( PrNeTiCmb oContainer ) {
				this.oContainer = oContainer;
			}
			
			public boolean hasNext() {
				try {
					// Range test against a fresh count.
					if ( nActualPos >= oContainer.getListCount() || nActualPos < 0 ) {
						return false;
					}
					
					return true;
				}
				catch ( InvalidRequest ir ) {
					// Rethrown unchecked.
					throw new IllegalStateException( ir.getMessage() );
				}
			}
			
			public Object next() {
				try {
					// Throws past the end.
					if ( nActualPos >= oContainer.getListCount() || nActualPos < 0 ) {
						throw new NoSuchElementException();
					}
					bRemoved = false;
					// Returns the entry at the old position and advances.
					return oContainer.getList( nActualPos++ );
				}
				catch ( InvalidRequest ir ) {
					// A failed read becomes NoSuchElementException.
					throw new NoSuchElementException( ir.getMessage() );
				}
			}
			
			public void remove() {
				try {
					// Reached before any next, or after index 0 was removed.
					if ( nActualPos <= 0 ) {
						throw new NoSuchElementException();
					}
					// Reached on a repeated remove.
					if ( bRemoved ) {
						throw new IllegalStateException( "Current element already removed" ); //$NON-NLS-1$
					}
					bRemoved = true;
					// Removes the last returned entry and steps back.
					oContainer.removeList( --nActualPos );
				}
				catch ( InvalidResult ir ) {
					// Wraps InvalidResult.
					throw new IllegalStateException( ir.getMessage() );
				}}
			
		}
		
		
		/**
		 * Base for the List child.
		 */
		private int nInitialComplexDefinition;
	}


	/**
	 * The same shape as ConTipCmb under the name PorcCalori. Its inherited calls are written with
	 * super., which reaches the same methods because this class does not override them.
	 */
	static public class PorcCalori extends ExchangeStructure
	{
		protected PorcCalori( String strName, boolean bRepeatable, boolean bMandatory )
		{
			// Passes the arguments to super as name, bMandatory, bRepeatable.
			super( strName, bMandatory, bRepeatable );
			// One List definition, created through PorcCalori.List's no-arg constructor.
			ExchangeStructure[] complexDefinitions = { new PorcCalori.List() };
			// Base for the List child at + 0.
			nInitialComplexDefinition = super.appendComplexDefinitions( complexDefinitions );
		}

		public PorcCalori()
		{
			// Named PorcCalori, with false for both flags.
			this( "PorcCalori", false, false );
			// Installed only on this path.
			super.writeArranger( new StructureArrangerNudeImpl( this ) );
		}

		/**
		 * Declared after the constructors; position in the class body does not affect its use.
		 */
		private int nInitialComplexDefinition;

		// List complex variables
		public int getListCount() throws InvalidRequest
		{
			// Live List count, read again by ListIterator.
			return super.readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstanceCount();
		}
		public PorcCalori.List getList( int nIndex ) throws InvalidRequest
		{
			// Casts to PorcCalori.List.
			return (PorcCalori.List) super.readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance( nIndex );
		}
		public void addList( PorcCalori.List oValue ) throws InvalidResult
		{
			// Appends and then updates the same definition.
			super.readFinalStructureForWrite( nInitialComplexDefinition + 0 ).addInstance( oValue );
			super.updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
		}
		public void removeList( int nIndex ) throws InvalidResult
		{
			// ListIterator.remove passes the index of its last returned entry.
			super.readFinalStructureForWrite( nInitialComplexDefinition + 0 ).removeInstance( nIndex );
			super.updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
		}

		/**
		 * PorcCalori's list entry: desGrupo + 0 and id_secuencial_elementos + 1, then Datos at
		 * complex + 0.
		 */
		static public class List extends ExchangeStructure
		{
			protected List( String strName, boolean bRepeatable, boolean bMandatory )
			{
				// Passes the arguments to super as name, bMandatory, bRepeatable.
				super( strName, bMandatory, bRepeatable );
				// As in ConTipCmb.List, only desGrupo gets the third argument true, and the
				// sequence id is handled as a boxed Long.
				ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_String( "desGrupo", "", true ), new ExchangeVariable_Long("id_secuencial_elementos", "") };
				// Base for the two simple variables.
				nInitialSimpleDefinition = super.appendSimpleDefinitions( simpleDefinitions );
				ExchangeStructure[] complexDefinitions = { new PorcCalori.List.Datos() };
				// Base for the Datos child.
				nInitialComplexDefinition = super.appendComplexDefinitions( complexDefinitions );
			}

			public List()
			{
				// By this constructor's parameter order, these flags mean bRepeatable is true and
				// bMandatory is true.
				this( "list", true, true );
				// The arranger is added after the definitions exist.
				super.writeArranger( new StructureArrangerNudeImpl( this ) );
			}

			/**
			 * Assigned in the protected constructor; offset 0 is Datos.
			 */
			private int nInitialComplexDefinition;
			/**
			 * Assigned in the protected constructor; offsets 0 and 1 are the two simple variables.
			 */
			private int nInitialSimpleDefinition;

			// Datos complex variables
			public int getDatosCount() throws InvalidRequest
			{
				// Live Datos count.
				return super.readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstanceCount();
			}
			public PorcCalori.List.Datos getDatos( int nIndex ) throws InvalidRequest
			{
				// Casts to PorcCalori.List.Datos.
				return (PorcCalori.List.Datos) super.readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance( nIndex );
			}
			public void addDatos( PorcCalori.List.Datos oValue ) throws InvalidResult
			{
				// Add, then update, at offset 0.
				super.readFinalStructureForWrite( nInitialComplexDefinition + 0 ).addInstance( oValue );
				super.updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
			}
			public void removeDatos( int nIndex ) throws InvalidResult
			{
				// DatosIterator.remove passes the index it stepped back to.
				super.readFinalStructureForWrite( nInitialComplexDefinition + 0 ).removeInstance( nIndex );
				super.updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
			}

			// DesGrupo simple variables
			public String getDesGrupo() throws InvalidRequest
			{
				// Returned with no unboxing.
				return (String) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 0 ], false );
			}
			public void setDesGrupo( String n_desGrupo ) throws InvalidResult
			{
				// Writes position 0, then updates it.
				super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 0 ], n_desGrupo );
				super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 0 ] );
			}
			// IdSecuencialElementos simple variables
			public Long getIdSecuencialElementos() throws InvalidRequest
			{
				// Boxed return, so null passes through.
				return (Long) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 1 ], false );
			}
			public void setIdSecuencialElementos( Long n_idSecuencialElementos ) throws InvalidResult
			{
				// Stores the Long as given.
				super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 1 ], n_idSecuencialElementos );
				super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 1 ] );
			}
			// Container Class for complex structures
			static public class Datos extends ExchangeStructure
			{
				/**
				 * Eight variables, DesCombustible + 0 through Valor + 7.
				 */
				protected Datos( String strName, boolean bRepeatable, boolean bMandatory )
				{
					// Passes the arguments to super as name, bMandatory, bRepeatable.
					super( strName, bMandatory, bRepeatable );
					// Positions follow the order of this array; DesCombustible alone has a
					// non-empty second argument.
					ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_String("DesCombustible", "Descripcion del combustible", true), new ExchangeVariable_String("unidad", "", true), new ExchangeVariable_Long("id_tipo", "", true), new ExchangeVariable_String("des_tipo", "", true), new ExchangeVariable_Long("id_subtipo", "", true), new ExchangeVariable_String("des_subtipo", "", true), new ExchangeVariable_Long("nivel", "", true), new ExchangeVariable_Double("Valor", "", true) };
					nInitialSimpleDefinition = super.appendSimpleDefinitions( simpleDefinitions );
				}

				public Datos()
				{
					// Named datos, then the arranger follows.
					this( "datos", true, true );
					super.writeArranger( new StructureArrangerNudeImpl( this ) );
				}

				/**
				 * Base for positions 0 to 7.
				 */
				private int nInitialSimpleDefinition;

				// DesCombustible simple variables
				public String getDesCombustible() throws InvalidRequest
				{
					// Position 0, read with no unboxing.
					return (String) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 0 ], false );
				}
				public void setDesCombustible( String n_DesCombustible ) throws InvalidResult
				{
					super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 0 ], n_DesCombustible );
					super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 0 ] );
				}
				// Unidad simple variables
				public String getUnidad() throws InvalidRequest
				{
					return (String) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 1 ], false );
				}
				public void setUnidad( String n_unidad ) throws InvalidResult
				{
					super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 1 ], n_unidad );
					super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 1 ] );
				}
				// IdTipo simple variables
				public long getIdTipo() throws InvalidRequest
				{
					// Calls longValue() explicitly, which gives the same value as the implicit
					// unboxing in ConTipCmb; a null would throw NullPointerException.
					return ((Long) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 2 ], true )).longValue();
				}
				public void setIdTipo( long n_idTipo ) throws InvalidResult
				{
					// Boxes before writing.
					super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 2 ], new Long( n_idTipo ) );
					super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 2 ] );
				}
				// DesTipo simple variables
				public String getDesTipo() throws InvalidRequest
				{
					return (String) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 3 ], false );
				}
				public void setDesTipo( String n_desTipo ) throws InvalidResult
				{
					super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 3 ], n_desTipo );
					super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 3 ] );
				}
				// IdSubtipo simple variables
				public long getIdSubtipo() throws InvalidRequest
				{
					// Position 4, unboxed with longValue().
					return ((Long) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 4 ], true )).longValue();
				}
				public void setIdSubtipo( long n_idSubtipo ) throws InvalidResult
				{
					super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 4 ], new Long( n_idSubtipo ) );
					super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 4 ] );
				}
				// DesSubtipo simple variables
				public String getDesSubtipo() throws InvalidRequest
				{
					return (String) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 5 ], false );
				}
				public void setDesSubtipo( String n_desSubtipo ) throws InvalidResult
				{
					super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 5 ], n_desSubtipo );
					super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 5 ] );
				}
				// Nivel simple variables
				public long getNivel() throws InvalidRequest
				{
					// Position 6, nivel, unboxed with longValue().
					return ((Long) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 6 ], true )).longValue();
				}
				public void setNivel( long n_nivel ) throws InvalidResult
				{
					super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 6 ], new Long( n_nivel ) );
					super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 6 ] );
				}
				// Valor simple variables
				public double getValor() throws InvalidRequest
				{
					// Position 7, unboxed with doubleValue().
					return ((Double) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 7 ], true )).doubleValue();
				}
				public void setValor( double n_Valor ) throws InvalidResult
				{
					// Boxes the double before writing.
					super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 7 ], new Double( n_Valor ) );
					super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 7 ] );
				}
			}

			// Datos Iterators
			public Iterator getDatosIterator()
			{
				// The qualified name refers to the same nested DatosIterator.
				return new PorcCalori.List.DatosIterator( this );
			}

			/**
			 * Its fields are declared at the end; the initializers still run before the
			 * constructor body.
			 */
			public class DatosIterator implements Iterator
			{
				/**
				 * Keeps the container; the cursor starts at 0 from the field initializer.
				 */
				protected DatosIterator( PorcCalori.List oContainer )
				{
					this.oContainer = oContainer;
				}

				public boolean hasNext()
				{
					try
					{
						// True for 0 <= nActualPos < getDatosCount(), re-read each call.
						if ( nActualPos >= oContainer.getDatosCount() || nActualPos < 0 )
							return false;
						return true;
					}
					catch ( InvalidRequest ir )
					{
						// Rethrown unchecked.
						throw new IllegalStateException( ir.getMessage() );
					}
				}

				public Object next()
				{
					try
					{
						// Throws past the end.
						if ( nActualPos >= oContainer.getDatosCount() || nActualPos < 0 )
							throw new NoSuchElementException();
						// Allows one remove for the row about to be returned.
						bRemoved = false;
						// Post-increment read.
						return oContainer.getDatos( nActualPos++ );
					}
					catch ( InvalidRequest ir )
					{
						// A failed read becomes NoSuchElementException.
						throw new NoSuchElementException( ir.getMessage() );
					}		
				}

				public void remove()
				{
					try
					{
						// Reached before any next, or after index 0 was removed.
						if ( nActualPos <= 0 )
							throw new NoSuchElementException();
						// Comparing with true is the same test as using bRemoved directly.
						if ( bRemoved == true )
							throw new IllegalStateException( "Current element already removed" );
						// Set before removeDatos runs.
						bRemoved = true;
						// Removes the last returned row and steps back.
						oContainer.removeDatos( --nActualPos );
					}
					catch ( InvalidResult ir )
					{
						// Wraps InvalidResult.
						throw new IllegalStateException( ir.getMessage() );
					}		
				}

				/**
				 * Next row index, initialized to 0 before the constructor body runs.
				 */
				private int nActualPos = 0;
				/**
				 * Guards against a repeated remove.
				 */
				private boolean bRemoved = false;
				/**
				 * The List whose rows are walked.
				 */
				private PorcCalori.List oContainer;
			}
		}

		// List Iterators
		public Iterator getListIterator()
		{
			// Cursor over PorcCalori's List entries.
			return new PorcCalori.ListIterator( this );
		}

		/**
		 * Same protocol as the other list iterators, with its fields declared at the end.
		 */
		public class ListIterator implements Iterator
		{
			protected ListIterator( PorcCalori oContainer )
			{
				this.oContainer = oContainer;
			}

			public boolean hasNext()
			{
				try
				{
					// Range test against a fresh count.
					if ( nActualPos >= oContainer.getListCount() || nActualPos < 0 )
						return false;
					return true;
				}
				catch ( InvalidRequest ir )
				{
					// Rethrown unchecked.
					throw new IllegalStateException( ir.getMessage() );
				}
			}

			public Object next()
			{
				try
				{
					// Throws past the end.
					if ( nActualPos >= oContainer.getListCount() || nActualPos < 0 )
						throw new NoSuchElementException();
					bRemoved = false;
					// Returns the entry at the old position and advances.
					return oContainer.getList( nActualPos++ );
				}
				catch ( InvalidRequest ir )
				{
					// A failed read becomes NoSuchElementException.
					throw new NoSuchElementException( ir.getMessage() );
				}		
			}

			public void remove()
			{
				try
				{
					// Reached before any next, or after index 0 was removed.
					if ( nActualPos <= 0 )
						throw new NoSuchElementException();
					// Same test as bRemoved alone.
					if ( bRemoved == true )
						throw new IllegalStateException( "Current element already removed" );
					bRemoved = true;
					// Removes the last returned entry and steps back.
					oContainer.removeList( --nActualPos );
				}
				catch ( InvalidResult ir )
				{
					// Wraps InvalidResult.
					throw new IllegalStateException( ir.getMessage() );
				}		
			}

			/**
			 * Next entry index.
			 */
			private int nActualPos = 0;
			private boolean bRemoved = false;
			/**
			 * The PorcCalori being walked.
			 */
			private PorcCalori oContainer;
		}
	}

	/**
	 * Written like PorcCalori, with super.-qualified calls, under the name CoSpNeTiCM and with its
	 * own nested classes.
	 */
	static public class CoSpNeTiCM extends ExchangeStructure
	{
		protected CoSpNeTiCM( String strName, boolean bRepeatable, boolean bMandatory )
		{
			// Passes the arguments to super as name, bMandatory, bRepeatable.
			super( strName, bMandatory, bRepeatable );
			ExchangeStructure[] complexDefinitions = { new CoSpNeTiCM.List() };
			// Base for the List child at + 0.
			nInitialComplexDefinition = super.appendComplexDefinitions( complexDefinitions );
		}

		public CoSpNeTiCM()
		{
			// Named CoSpNeTiCM, with false for both flags.
			this( "CoSpNeTiCM", false, false );
			// Installed only on this path.
			super.writeArranger( new StructureArrangerNudeImpl( this ) );
		}

		private int nInitialComplexDefinition;

		// List complex variables
		public int getListCount() throws InvalidRequest
		{
			// Live List count.
			return super.readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstanceCount();
		}
		public CoSpNeTiCM.List getList( int nIndex ) throws InvalidRequest
		{
			// Casts to CoSpNeTiCM.List.
			return (CoSpNeTiCM.List) super.readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance( nIndex );
		}
		public void addList( CoSpNeTiCM.List oValue ) throws InvalidResult
		{
			// Add, then update.
			super.readFinalStructureForWrite( nInitialComplexDefinition + 0 ).addInstance( oValue );
			super.updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
		}
		public void removeList( int nIndex ) throws InvalidResult
		{
			// ListIterator.remove passes the index of its last returned entry.
			super.readFinalStructureForWrite( nInitialComplexDefinition + 0 ).removeInstance( nIndex );
			super.updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
		}

		/**
		 * CoSpNeTiCM's list entry with the same two simple variables and Datos list.
		 */
		static public class List extends ExchangeStructure
		{
			protected List( String strName, boolean bRepeatable, boolean bMandatory )
			{
				// Passes the arguments to super as name, bMandatory, bRepeatable.
				super( strName, bMandatory, bRepeatable );
				// desGrupo + 0 and id_secuencial_elementos + 1; only the first gets the third
				// argument true.
				ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_String( "desGrupo", "", true ), new ExchangeVariable_Long("id_secuencial_elementos", "") };
				nInitialSimpleDefinition = super.appendSimpleDefinitions( simpleDefinitions );
				ExchangeStructure[] complexDefinitions = { new CoSpNeTiCM.List.Datos() };
				// Base for the Datos child.
				nInitialComplexDefinition = super.appendComplexDefinitions( complexDefinitions );
			}

			public List()
			{
				// Passes true for both flags; the arranger follows.
				this( "list", true, true );
				super.writeArranger( new StructureArrangerNudeImpl( this ) );
			}

			private int nInitialComplexDefinition;
			private int nInitialSimpleDefinition;

			// Datos complex variables
			public int getDatosCount() throws InvalidRequest
			{
				// Live Datos count.
				return super.readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstanceCount();
			}
			public CoSpNeTiCM.List.Datos getDatos( int nIndex ) throws InvalidRequest
			{
				// Casts to CoSpNeTiCM.List.Datos.
				return (CoSpNeTiCM.List.Datos) super.readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance( nIndex );
			}
			public void addDatos( CoSpNeTiCM.List.Datos oValue ) throws InvalidResult
			{
				// Add, then update.
				super.readFinalStructureForWrite( nInitialComplexDefinition + 0 ).addInstance( oValue );
				super.updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
			}
			public void removeDatos( int nIndex ) throws InvalidResult
			{
				// DatosIterator.remove passes the index it stepped back to.
				super.readFinalStructureForWrite( nInitialComplexDefinition + 0 ).removeInstance( nIndex );
				super.updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
			}

			// DesGrupo simple variables
			public String getDesGrupo() throws InvalidRequest
			{
				// Returned with no unboxing.
				return (String) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 0 ], false );
			}
			public void setDesGrupo( String n_desGrupo ) throws InvalidResult
			{
				super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 0 ], n_desGrupo );
				super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 0 ] );
			}
			// IdSecuencialElementos simple variables
			public Long getIdSecuencialElementos() throws InvalidRequest
			{
				// Boxed return, so null passes through.
				return (Long) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 1 ], false );
			}
			public void setIdSecuencialElementos( Long n_idSecuencialElementos ) throws InvalidResult
			{
				// Stores the Long as given.
				super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 1 ], n_idSecuencialElementos );
				super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 1 ] );
			}
			// Container Class for complex structures
			static public class Datos extends ExchangeStructure
			{
				/**
				 * Eight variables at the usual Datos positions.
				 */
				protected Datos( String strName, boolean bRepeatable, boolean bMandatory )
				{
					// Passes the arguments to super as name, bMandatory, bRepeatable.
					super( strName, bMandatory, bRepeatable );
					ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_String("DesCombustible", "Descripcion del combustible", true), new ExchangeVariable_String("unidad", "", true), new ExchangeVariable_Long("id_tipo", "", true), new ExchangeVariable_String("des_tipo", "", true), new ExchangeVariable_Long("id_subtipo", "", true), new ExchangeVariable_String("des_subtipo", "", true), new ExchangeVariable_Long("nivel", "", true), new ExchangeVariable_Double("Valor", "", true) };
					// Base for positions 0 to 7.
					nInitialSimpleDefinition = super.appendSimpleDefinitions( simpleDefinitions );
				}

				public Datos()
				{
					// Named datos.
					this( "datos", true, true );
					super.writeArranger( new StructureArrangerNudeImpl( this ) );
				}

				private int nInitialSimpleDefinition;

				// DesCombustible simple variables
				public String getDesCombustible() throws InvalidRequest
				{
					return (String) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 0 ], false );
				}
				public void setDesCombustible( String n_DesCombustible ) throws InvalidResult
				{
					super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 0 ], n_DesCombustible );
					super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 0 ] );
				}
				// Unidad simple variables
				public String getUnidad() throws InvalidRequest
				{
					return (String) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 1 ], false );
				}
				public void setUnidad( String n_unidad ) throws InvalidResult
				{
					super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 1 ], n_unidad );
					super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 1 ] );
				}
				// IdTipo simple variables
				public long getIdTipo() throws InvalidRequest
				{
					// Position 2, unboxed with longValue(); a null would throw
					// NullPointerException.
					return ((Long) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 2 ], true )).longValue();
				}
				public void setIdTipo( long n_idTipo ) throws InvalidResult
				{
					super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 2 ], new Long( n_idTipo ) );
					super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 2 ] );
				}
				// DesTipo simple variables
				public String getDesTipo() throws InvalidRequest
				{
					return (String) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 3 ], false );
				}
				public void setDesTipo( String n_desTipo ) throws InvalidResult
				{
					super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 3 ], n_desTipo );
					super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 3 ] );
				}
				// IdSubtipo simple variables
				public long getIdSubtipo() throws InvalidRequest
				{
					// Position 4, unboxed.
					return ((Long) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 4 ], true )).longValue();
				}
				public void setIdSubtipo( long n_idSubtipo ) throws InvalidResult
				{
					super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 4 ], new Long( n_idSubtipo ) );
					super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 4 ] );
				}
				// DesSubtipo simple variables
				public String getDesSubtipo() throws InvalidRequest
				{
					return (String) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 5 ], false );
				}
				public void setDesSubtipo( String n_desSubtipo ) throws InvalidResult
				{
					super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 5 ], n_desSubtipo );
					super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 5 ] );
				}
				// Nivel simple variables
				public long getNivel() throws InvalidRequest
				{
					// Position 6, nivel, unboxed.
					return ((Long) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 6 ], true )).longValue();
				}
				public void setNivel( long n_nivel ) throws InvalidResult
				{
					super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 6 ], new Long( n_nivel ) );
					super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 6 ] );
				}
				// Valor simple variables
				public double getValor() throws InvalidRequest
				{
					// Position 7, unboxed with doubleValue().
					return ((Double) super.readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 7 ], true )).doubleValue();
				}
				public void setValor( double n_Valor ) throws InvalidResult
				{
					// Boxes the double before writing.
					super.writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 7 ], new Double( n_Valor ) );
					super.updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 7 ] );
				}
			}

			// Datos Iterators
			public Iterator getDatosIterator()
			{
				// Cursor over this List's Datos rows.
				return new CoSpNeTiCM.List.DatosIterator( this );
			}

			/**
			 * Same protocol; its fields are declared at the end.
			 */
			public class DatosIterator implements Iterator
			{
				protected DatosIterator( CoSpNeTiCM.List oContainer )
				{
					this.oContainer = oContainer;
				}

				public boolean hasNext()
				{
					try
					{
						// Range test against a fresh count.
						if ( nActualPos >= oContainer.getDatosCount() || nActualPos < 0 )
							return false;
						return true;
					}
					catch ( InvalidRequest ir )
					{
						// Rethrown unchecked.
						throw new IllegalStateException( ir.getMessage() );
					}
				}

				public Object next()
				{
					try
					{
						// Throws past the end.
						if ( nActualPos >= oContainer.getDatosCount() || nActualPos < 0 )
							throw new NoSuchElementException();
						bRemoved = false;
						// Post-increment read.
						return oContainer.getDatos( nActualPos++ );
					}
					catch ( InvalidRequest ir )
					{
						// A failed read becomes NoSuchElementException.
						throw new NoSuchElementException( ir.getMessage() );
					}		
				}

				public void remove()
				{
					try
					{
						// Reached before any next, or after index 0 was removed.
						if ( nActualPos <= 0 )
							throw new NoSuchElementException();
						// Reached on a repeated remove.
						if ( bRemoved == true )
							throw new IllegalStateException( "Current element already removed" );
						bRemoved = true;
						// Removes the last returned row and steps back.
						oContainer.removeDatos( --nActualPos );
					}
					catch ( InvalidResult ir )
					{
						// Wraps InvalidResult.
						throw new IllegalStateException( ir.getMessage() );
					}		
				}

				private int nActualPos = 0;
				private boolean bRemoved = false;
				private CoSpNeTiCM.List oContainer;
			}
		}

		// List Iterators
		public Iterator getListIterator()
		{
			// Cursor over CoSpNeTiCM's List entries.
			return new CoSpNeTiCM.ListIterator( this );
		}

		/**
		 * Same protocol over getListCount, getList and removeList.
		 */
		public class ListIterator implements Iterator
		{
			protected ListIterator( CoSpNeTiCM oContainer )
			{
				this.oContainer = oContainer;
			}

			public boolean hasNext()
			{
				try
				{
					// Range test against a fresh count.
					if ( nActualPos >= oContainer.getListCount() || nActualPos < 0 )
						return false;
					return true;
				}
				catch ( InvalidRequest ir )
				{
					// Rethrown unchecked.
					throw new IllegalStateException( ir.getMessage() );
				}
			}

			public Object next()
			{
				try
				{
					// Throws past the end.
					if ( nActualPos >= oContainer.getListCount() || nActualPos < 0 )
						throw new NoSuchElementException();
					bRemoved = false;
					// Returns the entry at the old position and advances.
					return oContainer.getList( nActualPos++ );
				}
				catch ( InvalidRequest ir )
				{
					// A failed read becomes NoSuchElementException.
					throw new NoSuchElementException( ir.getMessage() );
				}		
			}

			public void remove()
			{
				try
				{
					// Reached before any next, or after index 0 was removed.
					if ( nActualPos <= 0 )
						throw new NoSuchElementException();
					// Reached on a repeated remove.
					if ( bRemoved == true )
						throw new IllegalStateException( "Current element already removed" );
					bRemoved = true;
					// Removes the last returned entry and steps back.
					oContainer.removeList( --nActualPos );
				}
				catch ( InvalidResult ir )
				{
					// Wraps InvalidResult.
					throw new IllegalStateException( ir.getMessage() );
				}		
			}

			private int nActualPos = 0;
			private boolean bRemoved = false;
			private CoSpNeTiCM oContainer;
		}
	}



	/**
	 * Declared public but not static; as a member of an interface it is implicitly static anyway.
	 * It has the ConTipCmb shape under the name CoSpBrTiCM.
	 */
	public class CoSpBrTiCM extends ExchangeStructure {

		/**
		 * Base for the List child at + 0.
		 */
		private int nInitialComplexDefinition;

		protected CoSpBrTiCM(String strName, boolean bRepeatable, boolean bMandatory) {
			// Passes the arguments to super as name, bMandatory, bRepeatable.
			super(strName, bMandatory, bRepeatable);
			// The trailing comma in the initializer is legal and adds no element; the array has
			// one entry.
			ExchangeStructure [] complexDefinitions = {
				new List(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public CoSpBrTiCM() {
			// Named CoSpBrTiCM, with false for both flags.
			this("CoSpBrTiCM", false, false);
			// Installed only on this path.
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**
		 * Live List count.
		 */
		public int getListCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		/**
		 * Casts to this class's own List.
		 */
		public List getList(int n) throws InvalidRequest {
			return (List)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
		}

		/**
		 * Add, then update.
		 */
		public void addList(List list) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(list);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * ListIterator.remove passes the index of its last returned entry.
		 */
		public void removeList(int n) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}


		/**
		 * Entry named "list", built as repeatable and mandatory by the no-arg constructor. It
		 * has two simple fields and a repeatable "datos" child.
		 */
		public static class List extends ExchangeStructure {

			/**
			 * Base for desGrupo + 0 and id_secuencial_elementos + 1.
			 */
			private int nInitialSimpleDefinition;
			/**
			 * Base for Datos + 0.
			 */
			private int nInitialComplexDefinition;

			protected List(String strName, boolean bRepeatable, boolean bMandatory) {
				// Passes the arguments to super as name, bMandatory, bRepeatable.
				super(strName, bMandatory, bRepeatable);
				// Only desGrupo gets the third argument true; the sequence id is handled as a
				// boxed Long.
				ExchangeVariable [] simpleDefinitions = {
					new ExchangeVariable_String("desGrupo", "", true),
					new ExchangeVariable_Long("id_secuencial_elementos", ""),
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				ExchangeStructure [] complexDefinitions = {
					new Datos(),
				};
				// Stores the complex base.
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

			public List() {
				// Passes true for both flags.
				this("list", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			/**
			 * Live Datos count.
			 */
			public int getDatosCount() throws InvalidRequest {
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}

			/**
			 * Casts to CoSpBrTiCM.List.Datos.
			 */
			public Datos getDatos(int n) throws InvalidRequest {
				return (Datos)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
			}

			/**
			 * Add, then update.
			 */
			public void addDatos(Datos datos) throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(datos);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}

			/**
			 * DatosIterator.remove passes the index it stepped back to.
			 */
			public void removeDatos(int n) throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}

			public String getDesGrupo() throws InvalidRequest {
				// Returned with no unboxing.
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}

			public void setDesGrupo(String desGrupo) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], desGrupo);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			public Long getIdSecuencialElementos() throws InvalidRequest {
				// Boxed return, so null passes through.
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}

			public void setIdSecuencialElementos(Long id_secuencial_elementos) throws InvalidResult {
				// Stores the Long as given.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], id_secuencial_elementos);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			/**
			 * Eight variables at the usual positions, DesCombustible + 0 to Valor + 7.
			 */
			public static class Datos extends ExchangeStructure {

				private int nInitialSimpleDefinition;

				protected Datos(String strName, boolean bRepeatable, boolean bMandatory) {
					// Passes the arguments to super as name, bMandatory, bRepeatable.
					super(strName, bMandatory, bRepeatable);
					ExchangeVariable [] simpleDefinitions = {
						new ExchangeVariable_String("DesCombustible", "Descripcion del combustible", true),
						new ExchangeVariable_String("unidad", "", true),
						new ExchangeVariable_Long("id_tipo", "", true),
						new ExchangeVariable_String("des_tipo", "", true),
						new ExchangeVariable_Long("id_subtipo", "", true),
						new ExchangeVariable_String("des_subtipo", "", true),
						new ExchangeVariable_Long("nivel", "", true),
						new ExchangeVariable_Double("Valor", "", true),
					};
					// Base for positions 0 to 7.
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				public Datos() {
					// Named datos.
					this("datos", true, true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}

				public String getDesCombustible() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
				}

				public void setDesCombustible(String DesCombustible) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], DesCombustible);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}

				public String getUnidad() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
				}

				public void setUnidad(String unidad) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], unidad);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}

				public long getIdTipo() throws InvalidRequest {
					// Implicit unboxing at position 2; a null would throw NullPointerException.
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true);
				}

				public void setIdTipo(long id_tipo) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(id_tipo));
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}

				public String getDesTipo() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
				}

				public void setDesTipo(String des_tipo) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], des_tipo);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}

				public long getIdSubtipo() throws InvalidRequest {
					// Position 4, unboxed.
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true);
				}

				public void setIdSubtipo(long id_subtipo) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Long(id_subtipo));
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
				}

				public String getDesSubtipo() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
				}

				public void setDesSubtipo(String des_subtipo) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], des_subtipo);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
				}

				public long getNivel() throws InvalidRequest {
					// Position 6, nivel, unboxed.
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true);
				}

				public void setNivel(long nivel) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], new Long(nivel));
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
				}

				public double getValor() throws InvalidRequest {
					// Position 7, unboxed as a double.
					return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true);
				}

				public void setValor(double Valor) throws InvalidResult {
					// Boxes and writes position 7.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], new Double(Valor));
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
				}

			}

			/**
			 * Uses the fully qualified java.util.Iterator, the same type the other structures
			 * import.
			 */
			public java.util.Iterator getDatosIterator() {
				return new DatosIterator(this);
			}

			/**
			 * Same cursor protocol as the other iterators.
			 */
			public class DatosIterator implements java.util.Iterator {
				private int nActualPos = 0;
				private boolean bRemoved = false;
				private List oContainer;

				protected DatosIterator(List oContainer) {
					this.oContainer = oContainer;
				}

				public boolean hasNext() {
					try {
						// Range test against a fresh count.
						if (nActualPos >= oContainer.getDatosCount() || nActualPos < 0) return false;
						return true;
					} catch (InvalidRequest ir) {
						// Rethrown unchecked.
						throw new IllegalStateException(ir.getMessage());
					}
				}

				public Object next() {
					try {
						// Throws past the end.
						if (nActualPos >= oContainer.getDatosCount() || nActualPos < 0)
							throw new java.util.NoSuchElementException();
						bRemoved = false;
						// Post-increment read.
						return oContainer.getDatos(nActualPos++);
					} catch (InvalidRequest ir) {
						// A failed read becomes NoSuchElementException.
						throw new java.util.NoSuchElementException(ir.getMessage());
					}
				}

				public void remove() {
					try {
						// Reached before any next, or after index 0 was removed.
						if (nActualPos <= 0) throw new java.util.NoSuchElementException();
						// Reached on a repeated remove.
						if (bRemoved) throw new IllegalStateException("Current element already removed");
						bRemoved = true;
						// Removes the last returned row and steps back.
						oContainer.removeDatos(--nActualPos);
					} catch (InvalidResult ir) {
						// Wraps InvalidResult.
						throw new IllegalStateException(ir.getMessage());
					}
				}
			}

		}

		/**
		 * Cursor over CoSpBrTiCM's List entries.
		 */
		public java.util.Iterator getListIterator() {
			return new ListIterator(this);
		}

		/**
		 * Same protocol over getListCount, getList and removeList.
		 */
		public class ListIterator implements java.util.Iterator {
			private int nActualPos = 0;
			private boolean bRemoved = false;
			private CoSpBrTiCM oContainer;

			protected ListIterator(CoSpBrTiCM oContainer) {
				this.oContainer = oContainer;
			}

			public boolean hasNext() {
				try {
					// Range test against a fresh count.
					if (nActualPos >= oContainer.getListCount() || nActualPos < 0) return false;
					return true;
				} catch (InvalidRequest ir) {
					// Rethrown unchecked.
					throw new IllegalStateException(ir.getMessage());
				}
			}

			public Object next() {
				try {
					// Throws past the end.
					if (nActualPos >= oContainer.getListCount() || nActualPos < 0)
						throw new java.util.NoSuchElementException();
					bRemoved = false;
					// Returns the entry at the old position and advances.
					return oContainer.getList(nActualPos++);
				} catch (InvalidRequest ir) {
					// A failed read becomes NoSuchElementException.
					throw new java.util.NoSuchElementException(ir.getMessage());
				}
			}

			public void remove() {
				try {
					// Reached before any next, or after index 0 was removed.
					if (nActualPos <= 0) throw new java.util.NoSuchElementException();
					// Reached on a repeated remove.
					if (bRemoved) throw new IllegalStateException("Current element already removed");
					bRemoved = true;
					// Removes the last returned entry and steps back.
					oContainer.removeList(--nActualPos);
				} catch (InvalidResult ir) {
					// Wraps InvalidResult.
					throw new IllegalStateException(ir.getMessage());
				}
			}
		}

	}





	/**
	 * The ConTipCmb shape under the name PCIxTip, except that its Datos rows start with an extra
	 * idCombustible variable, which shifts every other Datos position up by one.
	 */
	static public class PCIxTip extends ExchangeStructure{
		/**
		 * Base for the List child at + 0.
		 */
		private int	nInitialComplexDefinition;


		/**
		 * Passes the arguments to super as name, bMandatory, bRepeatable.
		 */
		protected PCIxTip(String strName, boolean bRepeatable, boolean bMandatory){ super(strName, bMandatory, bRepeatable);
			ExchangeStructure[]	complexDefinitions = {

			new List(),
			};

			// Stores the complex base.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}


		/**
		 * Named PCIxTip, with false for both flags.
		 */
		public PCIxTip(){ this("PCIxTip", false,false);
			// Installed only on this path.
			writeArranger(new StructureArrangerNudeImpl(this));
		}




		public int getListCount() throws InvalidRequest{
		// Live List count.
		return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		public List getList(int nIndex) throws InvalidRequest {
		// Casts to PCIxTip.List.
		return (List) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
		}

		public void addList(List hListElement) throws InvalidResult {
		// Add, then update.
		readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(hListElement);
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeList(int nIndex) throws InvalidResult {
		// ListIterator.remove passes the index of its last returned entry.
		readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);;
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}


		/**
		 * PCIxTip's list entry, with the same two simple variables and a Datos list as its
		 * siblings.
		 */
		static public class List extends ExchangeStructure{
			/**
			 * Base for desGrupo + 0 and id_secuencial_elementos + 1.
			 */
			private int	nInitialSimpleDefinition;
			/**
			 * Base for Datos + 0.
			 */
			private int	nInitialComplexDefinition;


			protected List(String strName, boolean bRepeatable, boolean bMandatory){ super(strName, bMandatory, bRepeatable);
				// Only desGrupo gets the third argument true.
				ExchangeVariable[] simpleDefinitions = {
				new ExchangeVariable_String( "desGrupo" , "", true),
				new ExchangeVariable_Long( "id_secuencial_elementos" , ""),
				};

				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				ExchangeStructure[]	complexDefinitions = {

				new Datos(),
				};

				// Stores the complex base.
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}


			/**
			 * Passes true for both flags.
			 */
			public List(){ this("list", true,true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}




			public int getDatosCount() throws InvalidRequest{
			// Live Datos count.
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}

			public Datos getDatos(int nIndex) throws InvalidRequest {
			// Casts to PCIxTip.List.Datos.
			return (Datos) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
			}

			public void addDatos(Datos hListElement) throws InvalidResult {
			// Add, then update.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(hListElement);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}

			public void removeDatos(int nIndex) throws InvalidResult {
			// DatosIterator.remove passes the index it stepped back to.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);;
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}




			/*-getFields-*/
			public String getDesGrupo()
			throws InvalidRequest{
			// Returned with no unboxing.
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}/*-fi-*/
			/*-setFields-*/
			public void	setDesGrupo(String desGrupo)
			throws InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], desGrupo);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}/*-fi-*/
			/*-getFields-*/
			public Long getIdSecuencialElementos()
			throws InvalidRequest{
			// Boxed return, so null passes through.
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}/*-fi-*/
			/*-setFields-*/
			public void	setIdSecuencialElementos(Long id_secuencial_elementos)
			throws InvalidResult{
			// Stores the Long as given.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], id_secuencial_elementos);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}/*-fi-*/



			/**
			 * Nine variables: idCombustible + 0, DesCombustible + 1, unidad + 2, id_tipo + 3,
			 * des_tipo + 4, id_subtipo + 5, des_subtipo + 6, nivel + 7 and Valor + 8.
			 */
			static public class Datos extends ExchangeStructure{
				/**
				 * Base for positions 0 to 8.
				 */
				private int	nInitialSimpleDefinition;


				protected Datos(String strName, boolean bRepeatable, boolean bMandatory){ super(strName, bMandatory, bRepeatable);
					// idCombustible comes first, so code moved here from another Datos class needs
					// every offset raised by one.
					ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long( "idCombustible" , "", true),
					new ExchangeVariable_String( "DesCombustible" , "Descripcion del combustible", true),
					new ExchangeVariable_String( "unidad" , "", true),
					new ExchangeVariable_Long( "id_tipo" , "", true),
					new ExchangeVariable_String( "des_tipo" , "", true),
					new ExchangeVariable_Long( "id_subtipo" , "", true),
					new ExchangeVariable_String( "des_subtipo" , "", true),
					new ExchangeVariable_Long( "nivel" , "", true),
					new ExchangeVariable_Double( "Valor" , "", true),
					};

					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}


				/**
				 * Named datos.
				 */
				public Datos(){ this("datos", true,true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}




				/*-getFields-*/
				public long getIdCombustible()
				throws InvalidRequest{
				// Position 0 here; it is unboxed with longValue(), so a null would throw
				// NullPointerException.
				return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
				}/*-fi-*/
				/*-setFields-*/
				public void	setIdCombustible(long idCombustible)
				throws InvalidResult{
				// Boxes the long before writing.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(idCombustible));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}/*-fi-*/
				/*-getFields-*/
				public String getDesCombustible()
				throws InvalidRequest{
				// DesCombustible is at position 1 here, not 0 as in the other Datos classes.
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
				}/*-fi-*/
				/*-setFields-*/
				public void	setDesCombustible(String DesCombustible)
				throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], DesCombustible);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}/*-fi-*/
				/*-getFields-*/
				public String getUnidad()
				throws InvalidRequest{
				// unidad is at position 2.
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
				}/*-fi-*/
				/*-setFields-*/
				public void	setUnidad(String unidad)
				throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], unidad);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}/*-fi-*/
				/*-getFields-*/
				public long getIdTipo()
				throws InvalidRequest{
				// id_tipo is at position 3, unboxed.
				return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).longValue();
				}/*-fi-*/
				/*-setFields-*/
				public void	setIdTipo(long id_tipo)
				throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], new Long(id_tipo));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}/*-fi-*/
				/*-getFields-*/
				public String getDesTipo()
				throws InvalidRequest{
				// des_tipo is at position 4.
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
				}/*-fi-*/
				/*-setFields-*/
				public void	setDesTipo(String des_tipo)
				throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], des_tipo);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
				}/*-fi-*/
				/*-getFields-*/
				public long getIdSubtipo()
				throws InvalidRequest{
				// id_subtipo is at position 5, unboxed.
				return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true)).longValue();
				}/*-fi-*/
				/*-setFields-*/
				public void	setIdSubtipo(long id_subtipo)
				throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], new Long(id_subtipo));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
				}/*-fi-*/
				/*-getFields-*/
				public String getDesSubtipo()
				throws InvalidRequest{
				// des_subtipo is at position 6.
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
				}/*-fi-*/
				/*-setFields-*/
				public void	setDesSubtipo(String des_subtipo)
				throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], des_subtipo);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
				}/*-fi-*/
				/*-getFields-*/
				public long getNivel()
				throws InvalidRequest{
				// nivel is at position 7, unboxed.
				return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true)).longValue();
				}/*-fi-*/
				/*-setFields-*/
				public void	setNivel(long nivel)
				throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], new Long(nivel));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
				}/*-fi-*/
				/*-getFields-*/
				public double getValor()
				throws InvalidRequest{
				// Valor is at position 8, the last, unboxed with doubleValue().
				return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], true)).doubleValue();
				}/*-fi-*/
				/*-setFields-*/
				public void	setValor(double Valor)
				throws InvalidResult{
				// Boxes and writes position 8.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], new Double(Valor));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
				}/*-fi-*/

			}

			/**
			 * Cursor over this List's Datos rows.
			 */
			public Iterator getDatosIterator(){ return new DatosIterator(this); }

			/**
			 * Same protocol as the other iterators.
			 */
			public class DatosIterator implements Iterator{
				private int nActualPos=0;
				private boolean bRemoved=false;
				private List oContainer;

				protected DatosIterator(List oContainer){ this.oContainer=oContainer; }

				public boolean hasNext(){
					try{
						// Range test against a fresh count.
						if ( (nActualPos>=oContainer.getDatosCount()) || (nActualPos<0) ) return false;
						else return true;
					}catch(InvalidRequest ir){
						// Rethrown unchecked.
						throw new IllegalStateException(ir.getMessage()); 
					}
				}

				public Object next(){
					try{
						// Throws past the end.
						if ( (nActualPos>=oContainer.getDatosCount()) || (nActualPos<0) ) throw new NoSuchElementException();
						else{
							bRemoved=false;
							// Post-increment read.
							return oContainer.getDatos(nActualPos++);
						}
					}catch(InvalidRequest ir){
						// A failed read becomes NoSuchElementException.
						throw new NoSuchElementException(ir.getMessage()); 
					}
				}

				public void remove(){
					try{
						// Reached before any next, or after index 0 was removed; a repeated remove
						// is caught by the else-if that follows.
						if ( nActualPos <=0 ) throw new NoSuchElementException();
						else if ( bRemoved ) throw new IllegalStateException("Current element already removed");
						else{
							bRemoved = true;
							// Removes the last returned row and steps back.
							oContainer.removeDatos(--nActualPos);
						}
					}catch(InvalidResult ir){
						// Wraps InvalidResult.
						throw new IllegalStateException(ir.getMessage()); 
					}
				}

			}
		}


		/**
		 * Cursor over PCIxTip's List entries.
		 */
		public Iterator getListIterator(){ return new ListIterator(this); }

		/**
		 * Same protocol over getListCount, getList and removeList.
		 */
		public class ListIterator implements Iterator{
			private int nActualPos=0;
			private boolean bRemoved=false;
			private PCIxTip oContainer;

			protected ListIterator(PCIxTip oContainer){ this.oContainer=oContainer; }

			public boolean hasNext(){
				try{
					// Range test against a fresh count.
					if ( (nActualPos>=oContainer.getListCount()) || (nActualPos<0) ) return false;
					else return true;
				}catch(InvalidRequest ir){
					// Rethrown unchecked.
					throw new IllegalStateException(ir.getMessage()); 
				}
			}

			public Object next(){
				try{
					// Throws past the end.
					if ( (nActualPos>=oContainer.getListCount()) || (nActualPos<0) ) throw new NoSuchElementException();
					else{
						bRemoved=false;
						// Returns the entry at the old position and advances.
						return oContainer.getList(nActualPos++);
					}
				}catch(InvalidRequest ir){
					// A failed read becomes NoSuchElementException.
					throw new NoSuchElementException(ir.getMessage()); 
				}
			}

			public void remove(){
				try{
					// Reached before any next, or after index 0 was removed.
					if ( nActualPos <=0 ) throw new NoSuchElementException();
					else if ( bRemoved ) throw new IllegalStateException("Current element already removed");
					else{
						bRemoved = true;
						// Removes the last returned entry and steps back.
						oContainer.removeList(--nActualPos);
					}
				}catch(InvalidResult ir){
					// Wraps InvalidResult.
					throw new IllegalStateException(ir.getMessage()); 
				}
			}

		}
	}


  /****************** STRUCTURE PorcZolfo ****************/
  /*******************************************************/
  /*******************************************************/
  class PorcZolfo extends ExchangeStructure
  {
    /**
     * PorcZolfo is declared without public or static, but as a member of the interface it is
     * implicitly both. This field is the base for its List child at + 0.
     */
    private int nInitialComplexDefinition;
    
    protected PorcZolfo(String strName, boolean bRepeatable, boolean bMandatory)
    {
      // Passes the arguments to super as name, bMandatory, bRepeatable.
      super(strName, bMandatory, bRepeatable);

      // The local is named auxComplexDefinitions, so it does not shadow the inherited
      // complexDefinitions inside this constructor, unlike the locals in most classes above.
      ExchangeStructure[] auxComplexDefinitions = { new List() };
      // Stores the complex base.
      nInitialComplexDefinition = appendComplexDefinitions(auxComplexDefinitions);
    } // new
    
    public PorcZolfo()
    {
      // Named PorcZolfo, with false for both flags.
      this("PorcZolfo", false, false);
       // Overriding structure array member by type
      writeArranger(new StructureArrangerNudeImpl(this));           
    } // new
    

    public int getListCount() throws InvalidRequest
    {
      // Live List count, read again by ListIterator.
      return (readFinalStructureForRead(nInitialComplexDefinition+0)).readInstanceCount();
    } // getListCount


    public ICenOpePaMeTermoExtendedRequest.PorcZolfo.List getList(int index) throws InvalidRequest
    {
      // The fully qualified cast names the same nested List.
      return (ICenOpePaMeTermoExtendedRequest.PorcZolfo.List)((readFinalStructureForRead(nInitialComplexDefinition+0)).readInstance(index));
    } // getList
    

    public void addList(ICenOpePaMeTermoExtendedRequest.PorcZolfo.List list) throws InvalidResult
    {
      (readFinalStructureForWrite(nInitialComplexDefinition+0)).addInstance(list);
      // The update follows addInstance on the line above.
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
    } // addList
    

    public void removeList(int index) throws InvalidResult
    {
      (readFinalStructureForWrite(nInitialComplexDefinition+0)).removeInstance(index);
      // ListIterator.remove passes the index of its last returned entry.
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
    } // removeList
    
     /**************** STRUCTURE list ***************/
    public static class List extends ExchangeStructure
    {
      /**
       * Base for desGrupo + 0 and id_secuencial_elementos + 1.
       */
      private int nInitialSimpleDefinition;
      /**
       * Base for Datos + 0.
       */
      private int nInitialComplexDefinition;
      
      protected List(String strName, boolean bRepeatable, boolean bMandatory)
      {
        // Passes the arguments to super as name, bMandatory, bRepeatable.
        super(strName, bMandatory, bRepeatable);
        
        // Only desGrupo gets the third argument true.
        ExchangeVariable[] auxSimpleDefinitions = { new ExchangeVariable_String("desGrupo", "", true), new ExchangeVariable_Long("id_secuencial_elementos", "")};
        
        nInitialSimpleDefinition = appendSimpleDefinitions(auxSimpleDefinitions);
        
        // Named aux, so the inherited complexDefinitions stays visible in this constructor.
        ExchangeStructure[] auxComplexDefinitions = { new Datos() };
        // Stores the complex base.
        nInitialComplexDefinition = appendComplexDefinitions(auxComplexDefinitions);
      } // new
      
      public List()
      {
        // By this constructor's own parameter names this passes repeatable=true and
        // mandatory=true. The arranger is installed only on this path.
        this("list", true, true);
         // Overriding structure array member by type
        writeArranger(new StructureArrangerNudeImpl(this));           
      } // new
      

      public int getDatosCount() throws InvalidRequest
      {
        // Live Datos count.
        return (readFinalStructureForRead(nInitialComplexDefinition+0)).readInstanceCount();
      } // getDatosCount


      public ICenOpePaMeTermoExtendedRequest.PorcZolfo.List.Datos getDatos(int index) throws InvalidRequest
      {
        // Casts to PorcZolfo.List.Datos.
        return (ICenOpePaMeTermoExtendedRequest.PorcZolfo.List.Datos)((readFinalStructureForRead(nInitialComplexDefinition+0)).readInstance(index));
      } // getDatos
      

      public void addDatos(ICenOpePaMeTermoExtendedRequest.PorcZolfo.List.Datos datos) throws InvalidResult
      {
        (readFinalStructureForWrite(nInitialComplexDefinition+0)).addInstance(datos);
        // The update follows the add above.
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
      } // addDatos
      

      public void removeDatos(int index) throws InvalidResult
      {
        (readFinalStructureForWrite(nInitialComplexDefinition+0)).removeInstance(index);
        // DatosIterator.remove passes the index it stepped back to.
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
      } // removeDatos
      

      public String getDesGrupo() throws InvalidRequest
      {
        // Returned with no unboxing.
        return (String)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false));
      } // getDesGrupo
      
      public void setDesGrupo(String string) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], string);
        // Updates position 0 after the write.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
      } // setDesGrupo
      

      public Long getIdSecuencialElementos() throws InvalidRequest
      {
        // Boxed return, so null passes through.
        return (Long)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false));
      } // getIdSecuencialElementos
      
      public void setIdSecuencialElementos(Long linteger) throws InvalidResult
      {
        // Stores the Long as given.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], linteger);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
      } // setIdSecuencialElementos
      

       /**************** STRUCTURE datos ***************/
      public static class Datos extends ExchangeStructure
      {
        /**
         * Base for the eight Datos positions.
         */
        private int nInitialSimpleDefinition;
        
        protected Datos(String strName, boolean bRepeatable, boolean bMandatory)
        {
          // Passes the arguments to super as name, bMandatory, bRepeatable.
          super(strName, bMandatory, bRepeatable);
          
          // DesCombustible + 0 through Valor + 7, the same layout as ConTipCmb.List.Datos.
          ExchangeVariable[] auxSimpleDefinitions = { new ExchangeVariable_String("DesCombustible", "Descripcion del combustible", true), new ExchangeVariable_String("unidad", "", true), new ExchangeVariable_Long("id_tipo", "", true), new ExchangeVariable_String("des_tipo", "", true), new ExchangeVariable_Long("id_subtipo", "", true), new ExchangeVariable_String("des_subtipo", "", true), new ExchangeVariable_Long("nivel", "", true), new ExchangeVariable_Double("Valor", "", true)};
          
          // Stores the simple base.
          nInitialSimpleDefinition = appendSimpleDefinitions(auxSimpleDefinitions);
        } // new
        
        public Datos()
        {
          // This passes repeatable=true and mandatory=true. The protected constructor leaves the
          // arranger unset.
          this("datos", true, true);
           // Overriding structure array member by type
          writeArranger(new StructureArrangerNudeImpl(this));           
        } // new
        
        public String getDesCombustible() throws InvalidRequest
        {
          // Position 0, with no unboxing.
          return (String)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false));
        } // getDesCombustible
        
        public void setDesCombustible(String string) throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], string);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
        } // setDesCombustible
        
        public String getUnidad() throws InvalidRequest
        {
          return (String)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false));
        } // getUnidad
        
        public void setUnidad(String string) throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], string);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
        } // setUnidad
        
        public long getIdTipo() throws InvalidRequest
        {
          // Position 2, unboxed with longValue(); a null would throw NullPointerException.
          return ((Long)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], true))).longValue();
        } // getIdTipo
        
        public void setIdTipo(long lint) throws InvalidResult
        {
          // Boxes before writing.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], new Long(lint));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
        } // setIdTipo
        
        public String getDesTipo() throws InvalidRequest
        {
          return (String)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false));
        } // getDesTipo
        
        public void setDesTipo(String string) throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], string);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
        } // setDesTipo
        
        public long getIdSubtipo() throws InvalidRequest
        {
          // Position 4, unboxed.
          return ((Long)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], true))).longValue();
        } // getIdSubtipo
        
        public void setIdSubtipo(long lint) throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4], new Long(lint));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
        } // setIdSubtipo
        
        public String getDesSubtipo() throws InvalidRequest
        {
          return (String)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], false));
        } // getDesSubtipo
        
        public void setDesSubtipo(String string) throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+5], string);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+5]);
        } // setDesSubtipo
        
        public long getNivel() throws InvalidRequest
        {
          // Position 6, nivel, unboxed.
          return ((Long)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6], true))).longValue();
        } // getNivel
        
        public void setNivel(long lint) throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+6], new Long(lint));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+6]);
        } // setNivel
        
        public double getValor() throws InvalidRequest
        {
          // Position 7, unboxed with doubleValue().
          return ((Double)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7], true))).doubleValue();
        } // getValor
        
        public void setValor(double ldouble) throws InvalidResult
        {
          // Boxes the double before writing.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+7], new Double(ldouble));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+7]);
        } // setValor
        
      } // Datos subclass
      
      /**
       * Cursor over this List's Datos rows.
       */
      public Iterator getDatosIterator()
      {
        return new DatosIterator(this);
      } // getDatosIterator
      
      /**
       * Same protocol as the other iterators.
       */
      public class DatosIterator implements Iterator
      {
        private int nActualPos = 0;
        private boolean bRemoved = false;
        /**
         * Typed as List, which resolves to PorcZolfo.List, the same type as the constructor's
         * qualified parameter.
         */
        private List oContainer;

        protected DatosIterator(ICenOpePaMeTermoExtendedRequest.PorcZolfo.List oContainer)
        {
          // Keeps the container for every count, read and removal.
          this.oContainer = oContainer;
        } // new
        
        public boolean hasNext()
        {
          try
          {
            // Range test against a fresh count.
            if(nActualPos >= oContainer.getDatosCount() || nActualPos < 0)
            {
              return false;
            } // if
            else
            {
              return true;
            } // else
          } // try
          catch(InvalidRequest ir)
          {
            // Rethrown unchecked.
            throw new IllegalStateException(ir.getMessage());
          } // catch
        } // hasNext
        
        public Object next()
        {
          try
          {
            // Throws past the end.
            if(nActualPos >= oContainer.getDatosCount() || nActualPos < 0)
            {
              throw new NoSuchElementException();
            } // if
            // Allows one remove for the row about to be returned.
            bRemoved = false;
            // Post-increment read.
            return oContainer.getDatos(nActualPos++);
          } // try
          catch(InvalidRequest ir)
          {
            // A failed read becomes NoSuchElementException.
            throw new NoSuchElementException(ir.getMessage());
          } // catch
        } // next
        
        public void remove()
        {
          try
          {
            // Reached before any next, or after index 0 was removed.
            if(nActualPos <= 0)
            {
              throw new NoSuchElementException();
            } // if
            // Reached on a repeated remove.
            if(bRemoved)
            {
              throw new IllegalStateException("Current element already removed");
            } // if
            // Set before removeDatos runs.
            bRemoved = true;
            // Removes the last returned row and steps back.
            oContainer.removeDatos(--nActualPos);
          } // try
          catch(InvalidResult ir)
          {
            // Wraps InvalidResult.
            throw new IllegalStateException(ir.getMessage());
          } // catch
        } // remove
        
      } // DatosIterator
    } // List subclass
    
    /**
     * Cursor over PorcZolfo's List entries.
     */
    public Iterator getListIterator()
    {
      return new ListIterator(this);
    } // getListIterator
    
    /**
     * Same protocol over getListCount, getList and removeList.
     */
    public class ListIterator implements Iterator
    {
      private int nActualPos = 0;
      private boolean bRemoved = false;
      /**
       * The PorcZolfo being walked.
       */
      private PorcZolfo oContainer;

      protected ListIterator(ICenOpePaMeTermoExtendedRequest.PorcZolfo oContainer)
      {
        this.oContainer = oContainer;
      } // new
      
      public boolean hasNext()
      {
        try
        {
          // Range test against a fresh count.
          if(nActualPos >= oContainer.getListCount() || nActualPos < 0)
          {
            return false;
          } // if
          else
          {
            return true;
          } // else
        } // try
        catch(InvalidRequest ir)
        {
          // Rethrown unchecked.
          throw new IllegalStateException(ir.getMessage());
        } // catch
      } // hasNext
      
      public Object next()
      {
        try
        {
          // Throws past the end.
          if(nActualPos >= oContainer.getListCount() || nActualPos < 0)
          {
            throw new NoSuchElementException();
          } // if
          bRemoved = false;
          // Returns the entry at the old position and advances.
          return oContainer.getList(nActualPos++);
        } // try
        catch(InvalidRequest ir)
        {
          // A failed read becomes NoSuchElementException.
          throw new NoSuchElementException(ir.getMessage());
        } // catch
      } // next
      
      public void remove()
      {
        try
        {
          // Reached before any next, or after index 0 was removed.
          if(nActualPos <= 0)
          {
            throw new NoSuchElementException();
          } // if
          // Reached on a repeated remove.
          if(bRemoved)
          {
            throw new IllegalStateException("Current element already removed");
          } // if
          bRemoved = true;
          // Removes the last returned entry and steps back.
          oContainer.removeList(--nActualPos);
        } // try
        catch(InvalidResult ir)
        {
          // Wraps InvalidResult.
          throw new IllegalStateException(ir.getMessage());
        } // catch
      } // remove
      
    } // ListIterator
  } // PorcZolfo subclass
  
  /****************** STRUCTURE Rettifiche ****************/
  /********************************************************/
  /********************************************************/
  class Rettifiche extends ExchangeStructure
  {
    /**
     * Rettifiche is implicitly public and static as an interface member and repeats PorcZolfo's
     * layout. This field is the base for its List child at + 0.
     */
    private int nInitialComplexDefinition;
    
    protected Rettifiche(String strName, boolean bRepeatable, boolean bMandatory)
    {
      // Passes the arguments to super as name, bMandatory, bRepeatable.
      super(strName, bMandatory, bRepeatable);

      // The aux name keeps the inherited complexDefinitions visible here.
      ExchangeStructure[] auxComplexDefinitions = { new List() };
      // Stores the complex base.
      nInitialComplexDefinition = appendComplexDefinitions(auxComplexDefinitions);
    } // new
    
    public Rettifiche()
    {
      // Named Rettifiche, with false for both flags.
      this("Rettifiche", false, false);
       // Overriding structure array member by type
      writeArranger(new StructureArrangerNudeImpl(this));           
    } // new
    

    public int getListCount() throws InvalidRequest
    {
      // Live List count.
      return (readFinalStructureForRead(nInitialComplexDefinition+0)).readInstanceCount();
    } // getListCount


    public ICenOpePaMeTermoExtendedRequest.Rettifiche.List getList(int index) throws InvalidRequest
    {
      // Casts to Rettifiche.List.
      return (ICenOpePaMeTermoExtendedRequest.Rettifiche.List)((readFinalStructureForRead(nInitialComplexDefinition+0)).readInstance(index));
    } // getList
    

    public void addList(ICenOpePaMeTermoExtendedRequest.Rettifiche.List list) throws InvalidResult
    {
      (readFinalStructureForWrite(nInitialComplexDefinition+0)).addInstance(list);
      // The update follows the add above.
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
    } // addList
    

    public void removeList(int index) throws InvalidResult
    {
      (readFinalStructureForWrite(nInitialComplexDefinition+0)).removeInstance(index);
      // ListIterator.remove passes the index of its last returned entry.
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
    } // removeList
    
     /**************** STRUCTURE list ***************/
    public static class List extends ExchangeStructure
    {
      /**
       * Base for desGrupo + 0 and id_secuencial_elementos + 1.
       */
      private int nInitialSimpleDefinition;
      /**
       * Base for Datos + 0.
       */
      private int nInitialComplexDefinition;
      
      protected List(String strName, boolean bRepeatable, boolean bMandatory)
      {
        // Passes the arguments to super as name, bMandatory, bRepeatable.
        super(strName, bMandatory, bRepeatable);
        
        // Only desGrupo gets the third argument true.
        ExchangeVariable[] auxSimpleDefinitions = { new ExchangeVariable_String("desGrupo", "", true), new ExchangeVariable_Long("id_secuencial_elementos", "")};
        
        nInitialSimpleDefinition = appendSimpleDefinitions(auxSimpleDefinitions);
        
        ExchangeStructure[] auxComplexDefinitions = { new Datos() };
        // Stores the complex base.
        nInitialComplexDefinition = appendComplexDefinitions(auxComplexDefinitions);
      } // new
      
      public List()
      {
        // As in PorcZolfo.List, this passes repeatable=true and mandatory=true, and installs the
        // arranger only here.
        this("list", true, true);
         // Overriding structure array member by type
        writeArranger(new StructureArrangerNudeImpl(this));           
      } // new
      

      public int getDatosCount() throws InvalidRequest
      {
        // Live Datos count.
        return (readFinalStructureForRead(nInitialComplexDefinition+0)).readInstanceCount();
      } // getDatosCount


      public ICenOpePaMeTermoExtendedRequest.Rettifiche.List.Datos getDatos(int index) throws InvalidRequest
      {
        // Casts to Rettifiche.List.Datos.
        return (ICenOpePaMeTermoExtendedRequest.Rettifiche.List.Datos)((readFinalStructureForRead(nInitialComplexDefinition+0)).readInstance(index));
      } // getDatos
      

      public void addDatos(ICenOpePaMeTermoExtendedRequest.Rettifiche.List.Datos datos) throws InvalidResult
      {
        (readFinalStructureForWrite(nInitialComplexDefinition+0)).addInstance(datos);
        // The update follows the add above.
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
      } // addDatos
      

      public void removeDatos(int index) throws InvalidResult
      {
        (readFinalStructureForWrite(nInitialComplexDefinition+0)).removeInstance(index);
        // DatosIterator.remove passes the index it stepped back to.
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
      } // removeDatos
      

      public String getDesGrupo() throws InvalidRequest
      {
        // Returned with no unboxing.
        return (String)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false));
      } // getDesGrupo
      
      public void setDesGrupo(String string) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], string);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
      } // setDesGrupo
      

      public Long getIdSecuencialElementos() throws InvalidRequest
      {
        // Boxed return, so null passes through.
        return (Long)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false));
      } // getIdSecuencialElementos
      
      public void setIdSecuencialElementos(Long linteger) throws InvalidResult
      {
        // Stores the Long as given.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], linteger);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
      } // setIdSecuencialElementos
      

       /**************** STRUCTURE datos ***************/
      public static class Datos extends ExchangeStructure
      {
        /**
         * Base for the eight Datos positions.
         */
        private int nInitialSimpleDefinition;
        
        protected Datos(String strName, boolean bRepeatable, boolean bMandatory)
        {
          // Passes the arguments to super as name, bMandatory, bRepeatable.
          super(strName, bMandatory, bRepeatable);
          
          // The same layout as PorcZolfo.List.Datos, DesCombustible + 0 through Valor + 7.
          ExchangeVariable[] auxSimpleDefinitions = { new ExchangeVariable_String("DesCombustible", "Descripcion del combustible", true), new ExchangeVariable_String("unidad", "", true), new ExchangeVariable_Long("id_tipo", "", true), new ExchangeVariable_String("des_tipo", "", true), new ExchangeVariable_Long("id_subtipo", "", true), new ExchangeVariable_String("des_subtipo", "", true), new ExchangeVariable_Long("nivel", "", true), new ExchangeVariable_Double("Valor", "", true)};
          
          nInitialSimpleDefinition = appendSimpleDefinitions(auxSimpleDefinitions);
        } // new
        
        public Datos()
        {
          // This passes repeatable=true and mandatory=true. The arranger is installed only here.
          this("datos", true, true);
           // Overriding structure array member by type
          writeArranger(new StructureArrangerNudeImpl(this));           
        } // new
        
        public String getDesCombustible() throws InvalidRequest
        {
          // Position 0, with no unboxing.
          return (String)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false));
        } // getDesCombustible
        
        public void setDesCombustible(String string) throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], string);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
        } // setDesCombustible
        
        public String getUnidad() throws InvalidRequest
        {
          return (String)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false));
        } // getUnidad
        
        public void setUnidad(String string) throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], string);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
        } // setUnidad
        
        public long getIdTipo() throws InvalidRequest
        {
          // Position 2, unboxed; a null would throw NullPointerException.
          return ((Long)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], true))).longValue();
        } // getIdTipo
        
        public void setIdTipo(long lint) throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], new Long(lint));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
        } // setIdTipo
        
        public String getDesTipo() throws InvalidRequest
        {
          return (String)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false));
        } // getDesTipo
        
        public void setDesTipo(String string) throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], string);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
        } // setDesTipo
        
        public long getIdSubtipo() throws InvalidRequest
        {
          // Position 4, unboxed.
          return ((Long)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], true))).longValue();
        } // getIdSubtipo
        
        public void setIdSubtipo(long lint) throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4], new Long(lint));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
        } // setIdSubtipo
        
        public String getDesSubtipo() throws InvalidRequest
        {
          return (String)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], false));
        } // getDesSubtipo
        
        public void setDesSubtipo(String string) throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+5], string);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+5]);
        } // setDesSubtipo
        
        public long getNivel() throws InvalidRequest
        {
          // Position 6, nivel, unboxed.
          return ((Long)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6], true))).longValue();
        } // getNivel
        
        public void setNivel(long lint) throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+6], new Long(lint));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+6]);
        } // setNivel
        
        public double getValor() throws InvalidRequest
        {
          // Position 7, unboxed as a double.
          return ((Double)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7], true))).doubleValue();
        } // getValor
        
        public void setValor(double ldouble) throws InvalidResult
        {
          // Boxes the double before writing.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+7], new Double(ldouble));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+7]);
        } // setValor
        
      } // Datos subclass
      
      /**
       * Cursor over this List's Datos rows.
       */
      public Iterator getDatosIterator()
      {
        return new DatosIterator(this);
      } // getDatosIterator
      
      /**
       * Same protocol as the other iterators.
       */
      public class DatosIterator implements Iterator
      {
        private int nActualPos = 0;
        private boolean bRemoved = false;
        private List oContainer;

        protected DatosIterator(ICenOpePaMeTermoExtendedRequest.Rettifiche.List oContainer)
        {
          this.oContainer = oContainer;
        } // new
        
        public boolean hasNext()
        {
          try
          {
            // Range test against a fresh count.
            if(nActualPos >= oContainer.getDatosCount() || nActualPos < 0)
            {
              return false;
            } // if
            else
            {
              return true;
            } // else
          } // try
          catch(InvalidRequest ir)
          {
            // Rethrown unchecked.
            throw new IllegalStateException(ir.getMessage());
          } // catch
        } // hasNext
        
        public Object next()
        {
          try
          {
            // Throws past the end.
            if(nActualPos >= oContainer.getDatosCount() || nActualPos < 0)
            {
              throw new NoSuchElementException();
            } // if
            bRemoved = false;
            // Post-increment read.
            return oContainer.getDatos(nActualPos++);
          } // try
          catch(InvalidRequest ir)
          {
            // A failed read becomes NoSuchElementException.
            throw new NoSuchElementException(ir.getMessage());
          } // catch
        } // next
        
        public void remove()
        {
          try
          {
            // Reached before any next, or after index 0 was removed.
            if(nActualPos <= 0)
            {
              throw new NoSuchElementException();
            } // if
            // Reached on a repeated remove.
            if(bRemoved)
            {
              throw new IllegalStateException("Current element already removed");
            } // if
            bRemoved = true;
            // Removes the last returned row and steps back.
            oContainer.removeDatos(--nActualPos);
          } // try
          catch(InvalidResult ir)
          {
            // Wraps InvalidResult.
            throw new IllegalStateException(ir.getMessage());
          } // catch
        } // remove
        
      } // DatosIterator
    } // List subclass
    
    /**
     * Cursor over Rettifiche's List entries.
     */
    public Iterator getListIterator()
    {
      return new ListIterator(this);
    } // getListIterator
    
    /**
     * Same protocol over getListCount, getList and removeList.
     */
    public class ListIterator implements Iterator
    {
      private int nActualPos = 0;
      private boolean bRemoved = false;
      private Rettifiche oContainer;

      protected ListIterator(ICenOpePaMeTermoExtendedRequest.Rettifiche oContainer)
      {
        this.oContainer = oContainer;
      } // new
      
      public boolean hasNext()
      {
        try
        {
          // Range test against a fresh count.
          if(nActualPos >= oContainer.getListCount() || nActualPos < 0)
          {
            return false;
          } // if
          else
          {
            return true;
          } // else
        } // try
        catch(InvalidRequest ir)
        {
          // Rethrown unchecked.
          throw new IllegalStateException(ir.getMessage());
        } // catch
      } // hasNext
      
      public Object next()
      {
        try
        {
          // Throws past the end.
          if(nActualPos >= oContainer.getListCount() || nActualPos < 0)
          {
            throw new NoSuchElementException();
          } // if
          bRemoved = false;
          // Returns the entry at the old position and advances.
          return oContainer.getList(nActualPos++);
        } // try
        catch(InvalidRequest ir)
        {
          // A failed read becomes NoSuchElementException.
          throw new NoSuchElementException(ir.getMessage());
        } // catch
      } // next
      
      public void remove()
      {
        try
        {
          // Reached before any next, or after index 0 was removed.
          if(nActualPos <= 0)
          {
            throw new NoSuchElementException();
          } // if
          // Reached on a repeated remove.
          if(bRemoved)
          {
            throw new IllegalStateException("Current element already removed");
          } // if
          bRemoved = true;
          // Removes the last returned entry and steps back.
          oContainer.removeList(--nActualPos);
        } // try
        catch(InvalidResult ir)
        {
          // Wraps InvalidResult.
          throw new IllegalStateException(ir.getMessage());
        } // catch
      } // remove
      
    } // ListIterator
  } // Rettifiche subclass


  //
  // Estructura IndicatoriDisponibilita
  //
  public static class IndicatoriDisponibilita
  extends ExchangeStructure
  {
    /**
     * Base for the single Indicatore child at + 0. Unlike the list-based structures, there is no
     * intermediate list level.
     */
    private int nInitialComplexDefinition;

    protected IndicatoriDisponibilita(String strName, boolean bRepeatable, boolean bMandatory)
    {
      // Passes the arguments to super as name, bMandatory, bRepeatable.
      super(strName, bMandatory, bRepeatable);
      // One Indicatore definition, built through its no-arg constructor and named Indicatore.
      ExchangeStructure[] complexDefinitions =
      {
        new IndicatoriDisponibilita.Indicatore()
      };
      // Stores the complex base.
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public IndicatoriDisponibilita()
    {
      // Named IndicatoriDisponibilita, with false for both flags.
      this("IndicatoriDisponibilita", false, false);
      // Installed only on this path.
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public int getIndicatoreCount()
    throws InvalidRequest
    {
      // Live Indicatore count, read again by IndicatoreIterator.
      return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
    }
    public Indicatore getIndicatore(int n)
    throws InvalidRequest
    {
      // The index goes straight to readInstance; the cast assumes offset 0 holds Indicatore.
      return
        (Indicatore) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
    }
    public void addIndicatore(Indicatore indicatore)
    throws InvalidResult
    {
      // Appends, then updates the same definition.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(indicatore);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
    public void removeIndicatore(int n)
    throws InvalidResult
    {
      // IndicatoreIterator.remove passes the index of its last returned entry.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }


    //
    // Estructura Indicatore
    //
    public static class Indicatore
    extends ExchangeStructure
    {
      /**
       * Base for 15 simple variables: descripcion + 0, nivel + 1, the twelve month Strings from
       * enero + 2 to diciembre + 13, and total + 14.
       */
      private int nInitialSimpleDefinition;

      protected Indicatore(String strName, boolean bRepeatable, boolean bMandatory)
      {
        // Passes the arguments to super as name, bMandatory, bRepeatable.
        super(strName, bMandatory, bRepeatable);
        // Only nivel is a Long; every other entry, total and the months included, is a String, so
        // these accessors never unbox.
        ExchangeVariable[] simpleDefinitions =
        {
          new ExchangeVariable_String("descripcion", "", true),
          new ExchangeVariable_Long("nivel", "", true),
          new ExchangeVariable_String("enero", "", true),
          new ExchangeVariable_String("febrero", "", true),
          new ExchangeVariable_String("marzo", "", true),
          new ExchangeVariable_String("abril", "", true),
          new ExchangeVariable_String("mayo", "", true),
          new ExchangeVariable_String("junio", "", true),
          new ExchangeVariable_String("julio", "", true),
          new ExchangeVariable_String("agosto", "", true),
          new ExchangeVariable_String("septiembre", "", true),
          new ExchangeVariable_String("octubre", "", true),
          new ExchangeVariable_String("noviembre", "", true),
          new ExchangeVariable_String("diciembre", "", true),
          new ExchangeVariable_String("total", "", true)
        };
        // Stores the simple base.
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }

      public Indicatore()
      {
        // With the order swapped at super, this passes bMandatory true and bRepeatable true.
        this("Indicatore", true, true);
        // Installed after the fifteen variables are appended.
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      public String getDescripcion()
      throws InvalidRequest
      {
        // Position 0, returned with no unboxing.
        return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
      }
  
      public void setDescripcion(String descripcion)
      throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], descripcion);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }

      public long getNivel()
      throws InvalidRequest
      {
        // Position 1, the only numeric variable, unboxed with longValue(); a null would throw
        // NullPointerException.
        return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
      }
  
      public void setNivel(long nivel)
      throws InvalidResult
      {
        // Boxes the long before writing.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(nivel));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }

      public String getEnero()
      throws InvalidRequest
      {
        // Position 2, the first month; the months run in calendar order up to position 13.
        return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
      }
  
      public void setEnero(String enero)
      throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], enero);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
      }

      public String getFebrero()
      throws InvalidRequest
      {
        // Position 3.
        return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
      }
  
      public void setFebrero(String febrero)
      throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], febrero);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
      }

      public String getMarzo()
      throws InvalidRequest
      {
        // Position 4.
        return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
      }
  
      public void setMarzo(String marzo)
      throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], marzo);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
      }

      public String getAbril()
      throws InvalidRequest
      {
        // Position 5.
        return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
      }

      public void setAbril(String abril)
      throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], abril);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
      }

      public String getMayo()
      throws InvalidRequest
      {
        // Position 6.
        return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
      }

      public void setMayo(String mayo)
      throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], mayo);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
      }

      public String getJunio()
      throws InvalidRequest
      {
        // Position 7.
        return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
      }
  
      public void setJunio(String junio)
      throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], junio);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
      }

      public String getJulio()
      throws InvalidRequest
      {
        // Position 8.
        return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
      }
  
      public void setJulio(String julio)
      throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], julio);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
      }

      public String getAgosto()
      throws InvalidRequest
      {
        // Position 9.
        return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false);
      }
  
      public void setAgosto(String agosto)
      throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], agosto);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
      }

      public String getSeptiembre()
      throws InvalidRequest
      {
        // Position 10.
        return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], false);
      }
  
      public void setSeptiembre(String septiembre)
      throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], septiembre);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
      }

      public String getOctubre()
      throws InvalidRequest
      {
        // Position 11.
        return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], false);
      }
  
      public void setOctubre(String octubre)
      throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], octubre);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
      }

      public String getNoviembre()
      throws InvalidRequest
      {
        // Position 12.
        return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], false);
      }
  
      public void setNoviembre(String noviembre)
      throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 12], noviembre);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);
      }

      public String getDiciembre()
      throws InvalidRequest
      {
        // Position 13, the last month.
        return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13], false);
      }
  
      public void setDiciembre(String diciembre)
      throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 13], diciembre);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);
      }

      public String getTotal()
      throws InvalidRequest
      {
        // Position 14, total. It is stored as a String and is not derived from the month values
        // here.
        return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14], false);
      }
  
      public void setTotal(String total)
      throws InvalidResult
      {
        // Writes position 14, then updates it.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 14], total);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);
      }

    }

    /**
     * Cursor over this structure's Indicatore rows.
     */
    public Iterator getIndicatoreIterator()
    {
      return new IndicatoreIterator(this);
    }


    //
    // Iterator de la estructura Indicatore
    //
    public class IndicatoreIterator implements Iterator
    {
      /**
       * Index of the next row to return.
       */
      private int nActualPos = 0;
      /**
       * Guards against a second remove for the same row.
       */
      private boolean bRemoved = false;
      /**
       * The IndicatoriDisponibilita being walked.
       */
      private IndicatoriDisponibilita oContainer;

      protected IndicatoreIterator(IndicatoriDisponibilita oContainer)
      {
        this.oContainer = oContainer;
      }

      public boolean hasNext()
      {
        try
        {
          // True for 0 <= nActualPos < getIndicatoreCount(), re-read on each call.
          if (nActualPos >= oContainer.getIndicatoreCount()  ||  nActualPos < 0)
          {
            return false;
          }
          else
          {
            return true;
          }
        }
        catch (InvalidRequest ir)
        {
          // Rethrown unchecked for the Iterator signature.
          throw new IllegalStateException(ir.getMessage());
        }
      }

      public Object next()
      {
        try
        {
          // The bounds are checked again before reading.
          if (nActualPos >= oContainer.getIndicatoreCount()  ||  nActualPos < 0)
          {
            throw new NoSuchElementException();
          }
          // Allows one remove for the row about to be returned.
          bRemoved = false;
          // Post-increment: from position 0 with 2 rows, this returns row 0 and leaves the cursor
          // at 1.
          return oContainer.getIndicatore(nActualPos++);
        }
        catch (InvalidRequest ir)
        {
          // A failed read becomes NoSuchElementException.
          throw new NoSuchElementException(ir.getMessage());
        }
      }

      public void remove()
      {
        try
        {
          // Reached before any next, or after the row at index 0 was removed.
          if (nActualPos <= 0)
          {
            throw new NoSuchElementException();
          }
          // Reached on a second remove while the cursor is still positive.
          if (bRemoved)
          {
            throw new IllegalStateException("Current element already removed");
          }
          // Set before removeIndicatore runs, so it stays set if that throws.
          bRemoved = true;
          // Removes the row last returned. With the cursor at 2, this deletes index 1 and leaves
          // the cursor at 1.
          oContainer.removeIndicatore(--nActualPos);
        }
        catch (InvalidResult ir)
        {
          // Wraps InvalidResult; the unchecked exceptions above pass through.
          throw new IllegalStateException(ir.getMessage());
        }
      }
    }
  }
}
