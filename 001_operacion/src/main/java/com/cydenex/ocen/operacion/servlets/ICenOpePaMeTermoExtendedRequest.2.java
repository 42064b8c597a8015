package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Indicadore structure with its nested Descripcion and Grupo structures, their accessors, and the
// iterators that walk the Descripcion and Grupo entries of an Indicadore.
public interface ICenOpePaMeTermoExtendedRequest extends Request, IValidable
{

    /**
     * Holds two child structure lists, Descripcion and Grupo. Being declared in an interface, it
     * is implicitly public and static.
     */
    public static class Indicadore extends ExchangeStructure
    {
        /**
         * Offset of this class's first child definition within the inherited list, set once by the
         * constructor and used by every child accessor.
         */
        private int nInitialComplexDefinition;

        protected Indicadore(final String strName, final boolean bRepeatable, final boolean bMandatory)
        {
            // The superclass takes mandatory before repeatable, the reverse of this constructor's
            // parameters, so the two flags change places in this call. A subclass passing them
            // positionally must follow this constructor's order, not the superclass's.
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] complexDefinitions = { new Descripcion(), new Grupo() };
            // appendComplexDefinitions returns the slot where this array begins. Every accessor
            // below adds 0 for Descripcion and 1 for Grupo to it, so the array order fixes those
            // offsets, and swapping the two entries would send each accessor to the other
            // structure.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public Indicadore()
        {
            // Through the swapped parameters this makes "Indicadore" neither repeatable nor
            // mandatory.
            this("Indicadore", false, false);
            // Only the public constructor installs an arranger. A subclass built through the
            // protected constructor gets none from this class and has to set its own.
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public int getDescripcionCount() throws InvalidRequest
        {
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

        public Descripcion getDescripcion(final int nIndex) throws InvalidRequest
        {
            // The raw instance is cast to Descripcion. Index bounds are left to readInstance,
            // which may throw InvalidRequest.
            return (Descripcion) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
        }

        public void addDescripcion(final Descripcion oDescripcion) throws InvalidResult
        {
            // The instance is added first and updateComplexStructure follows, so the update runs
            // with the new instance already in place.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(oDescripcion);
            // complexDefinitions here is the inherited field, not the constructor's local array of
            // the same name. The index matches the one given to readFinalStructureForWrite, so the
            // structure just changed is the one handed to updateComplexStructure.
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public void removeDescripcion(final int nIndex) throws InvalidResult
        {
            // nIndex is passed to removeInstance unchecked. The update that follows uses the same
            // definition slot as the removal.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public int getGrupoCount() throws InvalidRequest
        {
            return readFinalStructureForRead(nInitialComplexDefinition + 1).readInstanceCount();
        }

        public Grupo getGrupo(final int nIndex) throws InvalidRequest
        {
            return (Grupo) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(nIndex);
        }

        public void addGrupo(final Grupo oGrupo) throws InvalidResult
        {
            readFinalStructureForWrite(nInitialComplexDefinition + 1).addInstance(oGrupo);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
        }

        public void removeGrupo(final int nIndex) throws InvalidResult
        {
            readFinalStructureForWrite(nInitialComplexDefinition + 1).removeInstance(nIndex);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
        }

        public static class Descripcion extends ExchangeStructure
        {
            /**
             * Offset of the first field of this structure in the inherited list; the field
             * accessors add 0 or 1 to it.
             */
            private int nInitialSimpleDefinition;

            protected Descripcion(final String strName, final boolean bRepeatable, final boolean bMandatory)
            {
                super(strName, bMandatory, bRepeatable);
                ExchangeVariable[] simpleDefinitions = {
                        new ExchangeVariable_String("nombreIndicador", "", true),
                        new ExchangeVariable_String("unidad", "", true) };
                // The returned start offset is added to every field index below. The array order
                // is the index order, so inserting or reordering entries shifts every getter and
                // setter.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public Descripcion()
            {
                // The name is lowercase "descripcion", unlike the other two structures. With the
                // swap, it comes out not repeatable and mandatory.
                this("descripcion", false, true);
                // As in Indicadore, the arranger is set only by this public constructor.
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            public String getNombreIndicador() throws InvalidRequest
            {
                // Index 0 is nombreIndicador and index 1 is unidad, following the order of the
                // array appended in the constructor.
                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
            }

            public void setNombreIndicador(final String strNombreIndicador) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], strNombreIndicador);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            public String getUnidad() throws InvalidRequest
            {
                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
            }

            public void setUnidad(final String strUnidad) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], strUnidad);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

        }

        /**
         * Each call returns a fresh iterator starting at the first entry. It works on this
         * container's live list, not a snapshot.
         */
        public Iterator getDescripcionIterator()
        {
            return new DescripcionIterator(this);
        }

        /**
         * Walks Descripcion entries by index against the live container. As a raw Iterator it
         * yields Object, so callers cast each element to Descripcion.
         */
        public class DescripcionIterator implements Iterator
        {
            private int nActualPos = 0;
            private boolean bRemoved = false;
            private Indicadore oContainer;

            protected DescripcionIterator(final Indicadore oContainer)
            {
                // Only a reference to the container is kept, so changes made through it while
                // iterating affect what hasNext and next see.
                this.oContainer = oContainer;
            }

            @Override
            public boolean hasNext()
            {
                try
                {
                    // The count is read on every call rather than cached, so entries added or
                    // removed on the container after the iterator was created are seen. nActualPos
                    // starts at 0 and only decrements when above 0, so the lower bound never
                    // triggers through this class.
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
                    // Iterator methods cannot throw the checked InvalidRequest, so it is rethrown
                    // unchecked carrying only its message; the original exception is not attached
                    // as the cause.
                    throw new IllegalStateException(ir.getMessage());
                }
            }

            @Override
            public Object next()
            {
                try
                {
                    if (nActualPos >= oContainer.getDescripcionCount() || nActualPos < 0)
                    {
                        throw new NoSuchElementException();
                    }
                    else
                    {
                        bRemoved = false;
                        // The post-increment is evaluated before getDescripcion runs, so the
                        // position advances even when the read throws. bRemoved is cleared first,
                        // which allows the element returned here to be removed once.
                        return oContainer.getDescripcion(nActualPos++);
                    }
                }
                catch (InvalidRequest ir)
                {
                    // A failed read surfaces as NoSuchElementException, the same type as running
                    // past the end, so callers cannot tell the two apart by type.
                    throw new NoSuchElementException(ir.getMessage());
                }
            }

            @Override
            public void remove()
            {
                try
                {
                    // A position of zero means next() has not returned anything yet, so there is
                    // no current element; this case throws NoSuchElementException, while a
                    // repeated remove throws IllegalStateException.
                    if (nActualPos <= 0)
                    {
                        throw new NoSuchElementException();
                    }
                    else
                    {
                        // Only next() clears bRemoved, so a second remove() without an intervening
                        // next() fails instead of deleting another entry.
                        if (bRemoved)
                        {
                            throw new IllegalStateException("Current element already removed");
                        }
                        else
                        {
                            bRemoved = true;
                            // After next() returned index i, nActualPos is i+1. Removing at i and
                            // moving back to i lets the following next() return the entry now at
                            // slot i. For example, with three entries, two calls to next() return
                            // indexes 0 and 1 and leave the position at 2. remove() then deletes
                            // index 1 and sets the position to 1, so next() returns what was index
                            // 2, provided removal shifts later entries down.
                            oContainer.removeDescripcion(--nActualPos);
                        }
                    }
                }
                catch (InvalidResult ir)
                {
                    // The checked InvalidResult from removeDescripcion is turned into an unchecked
                    // exception, keeping only its message.
                    throw new IllegalStateException(ir.getMessage());
                }
            }
        }

        public static class Grupo extends ExchangeStructure
        {
            /**
             * Offset of desGrupo in the inherited list; the other 27 fields follow it in
             * constructor order.
             */
            private int nInitialSimpleDefinition;

            protected Grupo(final String strName, final boolean bRepeatable, final boolean bMandatory)
            {
                super(strName, bMandatory, bRepeatable);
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
                // Same rule for Grupo: desGrupo is index 0 and AuxInact index 27, 28 entries in
                // all. A new field added at the end takes index 28; one inserted earlier means
                // renumbering every accessor after it.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public Grupo()
            {
                // With the swap, "Grupo" comes out not repeatable and mandatory.
                this("Grupo", false, true);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            public String getDesGrupo() throws InvalidRequest
            {
                // This is the only String field and it is read with false as the second argument;
                // every Double field passes true.
                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
            }

            public void setDesGrupo(final String strDesGrupo) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], strDesGrupo);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            public double getPotEfiBrut() throws InvalidRequest
            {
                // The value is cast to Double and unboxed, so a null result here would throw
                // NullPointerException instead of yielding 0.
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).doubleValue();
            }

            public void setPotEfiBrut(final double dPotEfiBrut) throws InvalidResult
            {
                // The primitive is boxed into a new Double for storage, and updateSimpleStructure
                // is called with the same definition straight after the write.
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Double(dPotEfiBrut));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

            public double getProdBruta() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true)).doubleValue();
            }

            public void setProdBruta(final double dProdBruta) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Double(dProdBruta));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }

            public double getConsumoAux() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).doubleValue();
            }

            public void setConsumoAux(final double dConsumoAux) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], new Double(dConsumoAux));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
            }

            public double getProdNeta() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true)).doubleValue();
            }

            public void setProdNeta(final double dProdNeta) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Double(dProdNeta));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
            }

            public double getConsSpLord() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true)).doubleValue();
            }

            public void setConsSpLord(final double dConsSpLord) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], new Double(dConsSpLord));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
            }

            public double getConsSpNeto() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true)).doubleValue();
            }

            public void setConsSpNeto(final double dConsSpNeto) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], new Double(dConsSpNeto));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
            }

            public double getICalorie() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true)).doubleValue();
            }

            public void setICalorie(final double dICalorie) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], new Double(dICalorie));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
            }

            public double getTotalZolfo() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], true)).doubleValue();
            }

            public void setTotalZolfo(final double dTotalZolfo) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], new Double(dTotalZolfo));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
            }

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

            public double getTotalAvRiu() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 18], true)).doubleValue();
            }

            public void setTotalAvRiu(final double dTotalAvRiu) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 18], new Double(dTotalAvRiu));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 18]);
            }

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

            public double getTotalAltri() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 24], true)).doubleValue();
            }

            public void setTotalAltri(final double dTotalAltri) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 24], new Double(dTotalAltri));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 24]);
            }

            public double getTotalAvvia() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 25], true)).doubleValue();
            }

            public void setTotalAvvia(final double dTotalAvvia) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 25], new Double(dTotalAvvia));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 25]);
            }

            public double getFunzInact() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 26], true)).doubleValue();
            }

            public void setFunzInact(final double dFunzInact) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 26], new Double(dFunzInact));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 26]);
            }

            public double getAuxInact() throws InvalidRequest
            {
                return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 27], true)).doubleValue();
            }

            public void setAuxInact(final double dAuxInact) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 27], new Double(dAuxInact));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 27]);
            }

        }

        public Iterator getGrupoIterator()
        {
            return new GrupoIterator(this);
        }

        /**
         * Mirrors DescripcionIterator over Grupo entries with the same position and removal rules,
         * so a change to one usually belongs in both.
         */
        public class GrupoIterator implements Iterator
        {
            private int nActualPos = 0;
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
                    // The Grupo count is reread on every call, so additions and removals on the
                    // container are reflected immediately.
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
                    // The checked InvalidRequest becomes an unchecked exception, keeping only its
                    // message.
                    throw new IllegalStateException(ir.getMessage());
                }
            }

            @Override
            public Object next()
            {
                try
                {
                    if (nActualPos >= oContainer.getGrupoCount() || nActualPos < 0)
                    {
                        throw new NoSuchElementException();
                    }
                    else
                    {
                        bRemoved = false;
                        // As in DescripcionIterator, the position advances before getGrupo runs,
                        // whether or not the read succeeds.
                        return oContainer.getGrupo(nActualPos++);
                    }
                }
                catch (InvalidRequest ir)
                {
                    // A failed read is reported as NoSuchElementException, the same type as
                    // exhausting the list.
                    throw new NoSuchElementException(ir.getMessage());
                }
            }

            @Override
            public void remove()
            {
                try
                {
                    // A position of zero means nothing has been returned yet, so there is nothing
                    // to remove.
                    if (nActualPos <= 0)
                    {
                        throw new NoSuchElementException();
                    }
                    else
                    {
                        // Cleared only by next(), so a second remove() in a row is refused.
                        if (bRemoved)
                        {
                            throw new IllegalStateException("Current element already removed");
                        }
                        else
                        {
                            bRemoved = true;
                            // Same step-back as in DescripcionIterator: the entry last returned is
                            // removed and the position returns to its slot.
                            oContainer.removeGrupo(--nActualPos);
                        }
                    }
                }
                catch (InvalidResult ir)
                {
                    // InvalidResult from removeGrupo is rethrown unchecked with only its message.
                    throw new IllegalStateException(ir.getMessage());
                }
            }
        }

    }

}
