/*
 * Declares a result contract with nineteen String setters, and a nested ExchangeStructure3 that
 * stores those values. The nested constructor registers one string definition per value in a fixed
 * order and records the base index that appendSimpleDefinitions returns. Each setter writes its
 * value into the definition at that base plus a fixed offset, then calls updateSimpleStructure on
 * the same definition. The nested class also holds a Session that callers can replace with
 * writeSession and read back with readSession.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Every setter takes a String and declares InvalidResult, and implementers also take on the Result
 * and IValidable contracts.
 */
public interface ICenopePtccSolicitudFillReportResult extends Result, IValidable {
    // url_logo
    public void setUrlLogo(String myUrlLogo) throws InvalidResult;

	// cod_permiso
    public void setCodPermiso(String myCodPermiso) throws InvalidResult;

	// elemento
    public void setElemento(String myElemento) throws InvalidResult;

	// id_ot
    public void setIdOt(String myIdOt) throws InvalidResult;

	// item
    public void setItem(String myItem) throws InvalidResult;

	// solicitante
    public void setSolicitante(String mySolicitante) throws InvalidResult;

	// area_solicitante
    public void setAreaSolicitante(String myAreaSolicitante) throws InvalidResult;

	// ejecutor
    public void setEjecutor(String myEjecutor) throws InvalidResult;

	// alcance
    public void setAlcance(String myAlcance) throws InvalidResult;

	// fecha_requerida
    public void setFechaRequerida(String myFechaRequerida) throws InvalidResult;

	// duracion
    public void setDuracion(String myDuracion) throws InvalidResult;

	// riesgos
    public void setRiesgos(String myRiesgos) throws InvalidResult;

	// cod_riesgo
    public void setCodRiesgo(String myCodRiesgo) throws InvalidResult;

	// otros
    public void setOtros(String myOtros) throws InvalidResult;

	// fecha_impresion
    public void setFechaImpresion(String myFechaImpresion) throws InvalidResult;

	// coment_autorizado
    public void setComentAutorizado(String myComentAutorizado) throws InvalidResult;

	// descargo
    public void setDescargo(String myDescargo) throws InvalidResult;

	// pruebas
    public void setPruebas(String myPruebas) throws InvalidResult;

	// fecha_solicitud
    public void setFechaSolicitud(String myFechaSolicitud) throws InvalidResult;

    /**
     * Holds the nineteen values as simple definitions, and its setters match the interface's by
     * name and signature.
     */
    static class __CenopePtccSolicitudFillReport__ extends ExchangeStructure3 {
        /**
         * Base index returned by appendSimpleDefinitions, to which every setter adds its own
         * offset from 0 to 18. The constructor sets it before any setter can run.
         */
        private int nInitialSimpleDefinition;

        /**
         * This field is held per object, so each request keeps its own session.
         */
        Session SESSION = new Session() {
            // The anonymous subclass overrides initialValue to return a plain new Session. The
            // field holds this subclass instance until writeSession replaces it.
            protected Session initialValue() {
                return new Session();
            }
        };

        /**
         * The order of the array below fixes each value's offset, so inserting or reordering an
         * entry shifts the offset every later setter must use.
         */
        protected __CenopePtccSolicitudFillReport__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // This array is local to the constructor, so it is not the simpleDefinitions array the
            // setters index. The setters rely on appendSimpleDefinitions having placed these
            // entries starting at the returned base.
            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_String("url_logo", ""),
				new ExchangeVariable_String("cod_permiso", ""),
				new ExchangeVariable_String("elemento", ""),
				new ExchangeVariable_String("id_ot", ""),
				new ExchangeVariable_String("item", ""),
				new ExchangeVariable_String("solicitante", ""),
				new ExchangeVariable_String("area_solicitante", ""),
				new ExchangeVariable_String("ejecutor", ""),
				new ExchangeVariable_String("alcance", ""),
				new ExchangeVariable_String("fecha_requerida", ""),
				new ExchangeVariable_String("duracion", ""),
				new ExchangeVariable_String("riesgos", ""),
				new ExchangeVariable_String("cod_riesgo", ""),
				new ExchangeVariable_String("otros", ""),
				new ExchangeVariable_String("fecha_impresion", ""),
				new ExchangeVariable_String("coment_autorizado", ""),
				new ExchangeVariable_String("descargo", ""),
				new ExchangeVariable_String("pruebas", ""),
				new ExchangeVariable_String("fecha_solicitud", ""),
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        /**
         * Fixes the structure name and marks it neither repeatable nor mandatory. Because
         * this(...) runs first, all definitions are appended before the arranger is installed on
         * the next line.
         */
        public __CenopePtccSolicitudFillReport__() {
            this("CenopePtccSolicitudFillReport", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * This replaces this instance's session, so only this instance sees the change.
         */
        void writeSession(Session session) {
            SESSION = session;
        }

        /**
         * Returns whatever writeSession last stored, or the initial anonymous Session if
         * writeSession was never called.
         */
        Session readSession() {
            return SESSION;
        }

        /**
         * Offset 0 matches url_logo, the first entry of the constructor array. Like every setter
         * below, this one writes the value with writeFieldValueObj and then calls
         * updateSimpleStructure on the same definition, in that order. An InvalidResult from
         * either call reaches the caller.
         */
        public void setUrlLogo(String myUrlLogo) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myUrlLogo);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

        public void setCodPermiso(String myCodPermiso) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myCodPermiso);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
        }

        public void setElemento(String myElemento) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myElemento);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
        }

        public void setIdOt(String myIdOt) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myIdOt);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
        }

        public void setItem(String myItem) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], myItem);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
        }

        public void setSolicitante(String mySolicitante) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], mySolicitante);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
        }

        public void setAreaSolicitante(String myAreaSolicitante) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], myAreaSolicitante);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
        }

        public void setEjecutor(String myEjecutor) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], myEjecutor);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
        }

        public void setAlcance(String myAlcance) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], myAlcance);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
        }

        public void setFechaRequerida(String myFechaRequerida) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], myFechaRequerida);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
        }

        /**
         * Offset 10 picks the eleventh constructor entry: counting url_logo as 0, fecha_requerida
         * is 9 and duracion is 10.
         */
        public void setDuracion(String myDuracion) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], myDuracion);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
        }

        public void setRiesgos(String myRiesgos) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], myRiesgos);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
        }

        public void setCodRiesgo(String myCodRiesgo) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 12], myCodRiesgo);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);
        }

        public void setOtros(String myOtros) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 13], myOtros);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);
        }

        public void setFechaImpresion(String myFechaImpresion) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 14], myFechaImpresion);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);
        }

        /**
         * Offset 15 is coment_autorizado, the sixteenth entry. fecha_impresion sits just before it
         * at 14.
         */
        public void setComentAutorizado(String myComentAutorizado) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 15], myComentAutorizado);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 15]);
        }

        public void setDescargo(String myDescargo) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 16], myDescargo);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 16]);
        }

        public void setPruebas(String myPruebas) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 17], myPruebas);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 17]);
        }

        /**
         * Offset 18 is the last entry, fecha_solicitud, so the definitions run from base to base +
         * 18. A new value would take offset 19 only if it were appended at the end of the
         * constructor array.
         */
        public void setFechaSolicitud(String myFechaSolicitud) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 18], myFechaSolicitud);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 18]);
        }

   }

}
