/*
 * Defines the input structure of CenOpeInGeConfigInsertRelMotivoTipogr: a root with one
 * RelMotivoTipogrList, which holds repeated RelMotivoTipogrReg rows of two codes, cod_motivos and
 * cod_tipo_grupo. Each level registers its definitions through append calls and keeps the returned
 * base index, and its getters read at that base plus the entry's position. The public constructors
 * chain to protected ones with the element name and flags, then install a
 * StructureArrangerNudeImpl, so the nesting runs root, list, then rows.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Representa la estructura de entrada de la operación CenOpeInGeConfigInsertRelMotivoTipogr
 */
public interface ICenOpeInGeConfigInsertRelMotivoTipogrRequest extends Request, IValidable {

    public RelMotivoTipogrList getRelMotivoTipogrList() throws InvalidRequest;

    static public class __CenOpeInGeConfigInsertRelMotivoTipogr__ extends ExchangeStructure {

        /**
         * Base index of the list slot, which getRelMotivoTipogrList reads at +0.
         */
        private int nInitialComplexDefinition;

        protected __CenOpeInGeConfigInsertRelMotivoTipogr__(String strUriNamespace, boolean bRepeatable, boolean bOptional)
        {
            super(strUriNamespace, bOptional, bRepeatable);
            ExchangeStructure ecs[] = {new RelMotivoTipogrList()};
            nInitialComplexDefinition = appendComplexDefinitions(ecs);
        }

        public __CenOpeInGeConfigInsertRelMotivoTipogr__()
        {
            this("CenOpeInGeConfigInsertRelMotivoTipogr", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public RelMotivoTipogrList getRelMotivoTipogrList() throws InvalidRequest {
            // Reads only instance 0 of the list slot; the rows inside it are reached through the
            // list's own count and indexed getters.
            return (RelMotivoTipogrList)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }

    }

    static public class RelMotivoTipogrList extends ExchangeStructure {

        /**
         * Base index of the row slot; both the count and the indexed getter use it at +0.
         */
        private int nInitialComplexDefinition;

        protected RelMotivoTipogrList(String strUriNamespace, boolean bRepeatable, boolean bOptional)
        {
            super(strUriNamespace, bOptional, bRepeatable);
            ExchangeStructure ecs[] = {new RelMotivoTipogrReg()};
            nInitialComplexDefinition = appendComplexDefinitions(ecs);
        }

        public RelMotivoTipogrList()
        {
            this("RelMotivoTipogrList", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public int getRelMotivoTipogrRegCount() throws InvalidRequest {
            // Returns how many rows arrived; valid indexes for getRelMotivoTipogrReg run from 0 to
            // this value minus 1.
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

        public RelMotivoTipogrReg getRelMotivoTipogrReg(int idx) throws InvalidRequest {
            return (RelMotivoTipogrReg)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(idx);
        }

        static public class RelMotivoTipogrReg extends ExchangeStructure {

            private int nInitialField;

            protected RelMotivoTipogrReg(String strUriNamespace, boolean bRepeatable, boolean bOptional)
            {
                super(strUriNamespace, bOptional, bRepeatable);
                ExchangeVariable efs[] = {new ExchangeVariable_String("cod_motivos","", true),
                                          new ExchangeVariable_String("cod_tipo_grupo","", true)};
                // cod_motivos sits at nInitialField +0 and cod_tipo_grupo at +1, matching the efs
                // order.
                nInitialField = appendFields(efs);
            }

            public RelMotivoTipogrReg()
            {
                // Both flags are true, so the order of bOptional and bRepeatable in the super call
                // does not change the result for rows.
                this("RelMotivoTipogrReg", true, true);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            public String getCodMotivos() throws InvalidRequest {
                // Casts the stored value to String, reading with false as the second argument, as
                // getCodTipoGrupo does.
                return (String)readFieldValue(fields[nInitialField + 0], false);
            }

            public String getCodTipoGrupo() throws InvalidRequest {
                return (String)readFieldValue(fields[nInitialField + 1], false);
            }
        }
    }
}
