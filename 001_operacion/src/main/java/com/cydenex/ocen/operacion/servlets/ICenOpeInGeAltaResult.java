/*
 * Defines the output structure of the cen_ope_in_ge_alta operation, which the code fills through
 * setters rather than reading. The root holds two nested structures: incidencia, with a single id
 * field, and lista_detalles, with a row count plus a list of detalle entries carrying codigo, id
 * and grupo. Every setter follows the same two steps. It writes the value or instance into the
 * slot found by base index plus a fixed offset, then calls the matching update method for that
 * same slot. The offsets follow the order of the arrays built in each constructor.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Representa la estructura de salida de la operación cen_ope_in_ge_alta
 */
public interface ICenOpeInGeAltaResult extends Result, IValidable {

    public void setIncidencia(Incidencia incidencia) throws InvalidResult;

    public void setListaDetalles(ListaDetalles listadetalles) throws InvalidResult;

    static public class __CenOpeInGeAlta__ extends ExchangeStructure {

        /**
         * Base index of the registered complex definitions: incidencia is at +0 and lista_detalles
         * at +1, in the order of the ecs array.
         */
        private int nInitialComplexDefinition;

        protected __CenOpeInGeAlta__(String strUriNamespace, boolean bRepeatable, boolean bOptional)
        {
            super(strUriNamespace, bOptional, bRepeatable);
            // Array order fixes the offsets used by setIncidencia and setListaDetalles; swapping
            // the entries would make each setter write into the other slot.
            ExchangeStructure ecs[] = {new Incidencia(), new ListaDetalles()};
            nInitialComplexDefinition = appendComplexDefinitions(ecs);
        }

        public __CenOpeInGeAlta__()
        {
            this("cen_ope_in_ge_alta", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setIncidencia(Incidencia incidencia) throws InvalidResult {
            // Uses writeOnlyInstance on the incidencia slot, whereas addDetalle uses addInstance
            // on the list slot.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(incidencia);
            // Runs after the write and on the same +0 slot; every setter in this file pairs a
            // write with an update of the slot just written.
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public void setListaDetalles(ListaDetalles listadetalles) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(listadetalles);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
        }
    }

    static public class Incidencia extends ExchangeStructure {

        private int nInitialField;

        protected Incidencia(String strUriNamespace, boolean bRepeatable, boolean bOptional)
        {
            super(strUriNamespace, bOptional, bRepeatable);
            ExchangeVariable efs[] = {new ExchangeVariable_Long("id_inge_incidencia","")};
            nInitialField = appendFields(efs);
        }

        public Incidencia()
        {
            this("incidencia", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setIdIngeIncidencia(long id_inge_incidencia) throws InvalidResult {
            // Boxes the primitive into a Long to match the ExchangeVariable_Long field declared
            // for this slot.
            writeFieldValueObj(fields[nInitialField + 0], new Long(id_inge_incidencia));
            updateField(fields[nInitialField + 0]);
        }
    }

    static public class ListaDetalles extends ExchangeStructure {

        private int nInitialField;

        private int nInitialComplexDefinition;

        protected ListaDetalles(String strUriNamespace, boolean bRepeatable, boolean bOptional)
        {
            super(strUriNamespace, bOptional, bRepeatable);
            // filas is the only simple field, so setFilas writes at nInitialField plus 0; the
            // detalle list is registered separately as a complex definition.
            ExchangeVariable efs[] = {new ExchangeVariable_Long("filas","", true)};
            nInitialField = appendFields(efs);

            ExchangeStructure ecs[] = {new Detalle()};
            nInitialComplexDefinition = appendComplexDefinitions(ecs);
        }

        public ListaDetalles()
        {
            this("lista_detalles", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setFilas(long filas) throws InvalidResult {
            writeFieldValueObj(fields[nInitialField + 0], new Long(filas));
            updateField(fields[nInitialField + 0]);
        }

        public void addDetalle(Detalle detalle) throws InvalidResult {
            // Uses addInstance on the list slot at complex base +0; removeDetalle edits the same
            // slot, and both update it afterwards.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(detalle);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public void removeDetalle(int idx) throws InvalidResult {
            // idx is the position handed to removeInstance, and the update that follows refreshes
            // the same list slot.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(idx);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        static public class Detalle extends ExchangeStructure {

            private int nInitialField;

            protected Detalle(String strUriNamespace, boolean bRepeatable, boolean bOptional)
            {
                super(strUriNamespace, bOptional, bRepeatable);
                // Field order sets the setters' offsets from nInitialField: codigo at +0, id at
                // +1, grupo at +2.
                ExchangeVariable efs[] = {new ExchangeVariable_String("codigo",""),
                                          new ExchangeVariable_Long("id",""),
                                          new ExchangeVariable_String("grupo","")};
                nInitialField = appendFields(efs);
            }

            public Detalle()
            {
                // Both flags are true here, so the order of bOptional and bRepeatable in the super
                // call makes no difference for this element.
                this("detalle", true, true);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            public void setCodigo(String codigo) throws InvalidResult {
                writeFieldValueObj(fields[nInitialField + 0], codigo);
                updateField(fields[nInitialField + 0]);
            }

            public void setId(long id) throws InvalidResult {
                writeFieldValueObj(fields[nInitialField + 1], new Long(id));
                updateField(fields[nInitialField + 1]);
            }

            public void setGrupo(String grupo) throws InvalidResult {
                writeFieldValueObj(fields[nInitialField + 2], grupo);
                updateField(fields[nInitialField + 2]);
            }
        }
    }
}
