/*
 * Defines the output structure of the cen_ope_in_ge_comentario operation: a root holding one
 * comentario whose only field is the numeric id. Callers build a Comentario, set its id and pass
 * it to setComentario. setComentario writes it into the root's single complex slot and then
 * updates that slot.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Representa la estructura de salida de la operación cen_ope_in_ge_comentario
 */
public interface ICenOpeInGeComentarioResult extends Result, IValidable {

    public void setComentario(Comentario comentario) throws InvalidResult;

    static public class __CenOpeInGeComentario__ extends ExchangeStructure {

        /**
         * Base index of the comentario slot; setComentario uses it at +0.
         */
        private int nInitialComplexDefinition;

        protected __CenOpeInGeComentario__(String strUriNamespace, boolean bRepeatable, boolean bOptional)
        {
            super(strUriNamespace, bOptional, bRepeatable);
            ExchangeStructure ecs[] = {new Comentario()};
            nInitialComplexDefinition = appendComplexDefinitions(ecs);
        }

        public __CenOpeInGeComentario__()
        {
            this("cen_ope_in_ge_comentario", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setComentario(Comentario comentario) throws InvalidResult {
            // Writes through the complexDefinitions array directly, where ICenOpeInGeAltaResult
            // goes through readFinalStructureForWrite; the update that follows targets the same
            // entry.
            complexDefinitions[nInitialComplexDefinition + 0].writeOnlyInstance(comentario);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
    }

    static public class Comentario extends ExchangeStructure {

        private int nInitialField;

        protected Comentario(String strUriNamespace, boolean bRepeatable, boolean bOptional)
        {
            super(strUriNamespace, bOptional, bRepeatable);
            ExchangeVariable efs[] = {new ExchangeVariable_Long("id", "", true)};
            nInitialField = appendFields(efs);
        }

        public Comentario()
        {
            this("comentario", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setId(long id) throws InvalidResult {
            // Boxes the primitive into a Long for the ExchangeVariable_Long field at offset 0,
            // then updates that field.
            writeFieldValueObj(fields[nInitialField + 0], new Long(id));
            updateField(fields[nInitialField + 0]);
        }
    }
}
