package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * This class is intended to hold information needed by a server when processing some request.
 *
 * @hidden <b>Mnemonic</b> CenShpModifyFieldBalance
 */
public interface ICenShpModifyFieldBalanceRequest extends Request, IValidable {


    /**
     * Returns the value of the {@code id_gc_balance_config} field.
     *
     * @return The {@code id_gc_balance_config} field
     * @throws InvalidRequest The field could not be read.
     */
    public Long getIdGcBalanceConfig() throws InvalidRequest;


    /**
     * Returns the value of the {@code descripcion} field.
     *
     * @return The {@code descripcion} field
     * @throws InvalidRequest The field could not be read.
     */
    public String getDescripcion() throws InvalidRequest;


    /**
     * Returns the value of the {@code cod_tipo_balance} field.
     *
     * @return The {@code cod_tipo_balance} field
     * @throws InvalidRequest The field could not be read.
     */
    public String getCodTipoBalance() throws InvalidRequest;


    /**
     * Returns the value of the {@code cod_formula} field.
     *
     * @return The {@code cod_formula} field
     * @throws InvalidRequest The field could not be read.
     */
    public String getCodFormula() throws InvalidRequest;


    /**
     * Returns the value of the {@code nivel_dep} field.
     *
     * @return The {@code nivel_dep} field
     * @throws InvalidRequest The field could not be read.
     */
    public Long getNivelDep() throws InvalidRequest;


    /**
     * Returns the value of the {@code posicion_balance} field.
     *
     * @return The {@code posicion_balance} field
     * @throws InvalidRequest The field could not be read.
     */
    public Long getPosicionBalance() throws InvalidRequest;


    /**
     * Returns the value of the {@code visible} field.
     *
     * @return The {@code visible} field
     * @throws InvalidRequest The field could not be read.
     */
    public Long getVisible() throws InvalidRequest;


    /**
     * Returns the value of the {@code total} field.
     *
     * @return The {@code total} field
     * @throws InvalidRequest The field could not be read.
     */
    public Long getTotal() throws InvalidRequest;


    /**
     * Returns the value of the {@code optimist_lock} field.
     *
     * @return The {@code optimist_lock} field
     * @throws InvalidRequest The field could not be read.
     */
    public Long getOptimistLock() throws InvalidRequest;

    /**
     * Returns the value of the {@code mascara} field.
     *
     * @return The {@code mascara} field
     * @throws InvalidRequest The field could not be read.
     */
    public String getMascara() throws InvalidRequest;

    /**
     * Returns the value of the {@code decimales} field.
     *
     * @return The {@code decimales} field
     * @throws InvalidRequest The field could not be read.
     */
    public Long getDecimales() throws InvalidRequest;

    /**
     * Returns the value of the {@code por_contrato} field.
     *
     * @return The {@code por_contrato} field
     * @throws InvalidRequest The field could not be read.
     */
    public Long getPorContrato() throws InvalidRequest;
    
    
    /**
     * Returns the value of the {@code desglose} field.
     *
     * @return The {@code desglose} field
     * @throws InvalidRequest The field could not be read.
     */
    public Long getDesglose() throws InvalidRequest;

    /**
     * Returns the value of the {@code infraestructura} field.
     *
     * @return The {@code infraestructura} field
     * @throws InvalidRequest The field could not be read.
     */
    public Long getInfraestructura() throws InvalidRequest;
    
    /**
     * Returns the value of the {@code punto_conex} field.
     *
     * @return The {@code punto_conex} field
     * @throws InvalidRequest The field could not be read.
     */
    public Long getPuntoConex() throws InvalidRequest;

    /**
     * Request structure for CenShpModifyFieldBalance, with fifteen fields. The String fields are
     * at offsets 1, 2, 3 and 9, and every other field is Long.
     */
    public static class __CenShpModifyFieldBalance__ extends ExchangeStructure {


        /**
         * Base index of these fifteen fields in the inherited simpleDefinitions array.
         */
        private int initialSimpleDefinition;


        protected __CenShpModifyFieldBalance__(String name, boolean repeatable, boolean mandatory) {
            super(name, mandatory, repeatable);
            // Each getter's offset and cast depend on this order. A field appended at the end
            // needs only a new getter at offset 15. A field inserted in the middle shifts every
            // later offset.
            ExchangeVariable[] simpleDefinitions = {
                new ExchangeVariable_Long("id_gc_balance_config", "Identificador de la configuración del balance"), //indice 0 del array simpleDefinitions
                new ExchangeVariable_String("descripcion", "descripción de la configuración del balance"), //indice 1 del array simpleDefinitions
                new ExchangeVariable_String("cod_tipo_balance", "tipo del balance"), //indice 2 del array simpleDefinitions
                new ExchangeVariable_String("cod_formula", "cód de la fórmula"), //indice 3 del array simpleDefinitions
                new ExchangeVariable_Long("nivel_dep", "Nivel de dependencia"), //indice 4 del array simpleDefinitions
                new ExchangeVariable_Long("posicion_balance", "posición del campo dentro del balance"), //indice 5 del array simpleDefinitions
                new ExchangeVariable_Long("visible", "indica si el campo es visible o no"), //indice 6 del array simpleDefinitions
                new ExchangeVariable_Long("total", "indica si el campo tiene totalizador o no"), //indice 7 del array simpleDefinitions
                new ExchangeVariable_Long("optimist_lock", "Optimist Lock de la configuración del balance"), //indice 8 del array simpleDefinitions
                new ExchangeVariable_String("mascara", "mascara para la presentacion"), //indice 9 del array simpleDefinitions
                new ExchangeVariable_Long("decimales", "decimales para la precision"), //indice 10 del array simpleDefinitions
                new ExchangeVariable_Long("por_contrato", "por contrato"), //indice 11 del array simpleDefinitions
                new ExchangeVariable_Long("desglose", "desglose"), //indice 12 del array simpleDefinitions
                new ExchangeVariable_Long("infraestructura", "infraestructura"), //indice 13 del array simpleDefinitions
                new ExchangeVariable_Long("punto_conex", "Punto Conexion"), //indice 14 del array simpleDefinitions
            };
            // For example, with a base of 10, punto_conex at offset 14 is read from
            // simpleDefinitions[24].
            this.initialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }


        public __CenShpModifyFieldBalance__() {
            this("CenShpModifyFieldBalance", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }


        public Long getIdGcBalanceConfig() throws InvalidRequest {
            // The Long cast must match the ExchangeVariable_Long at offset 0. Any type change
            // there requires changing the cast too.
            return (Long) readFieldValue(simpleDefinitions[initialSimpleDefinition+0], false);
        }


        public String getDescripcion() throws InvalidRequest {
            return (String) readFieldValue(simpleDefinitions[initialSimpleDefinition+1], false);
        }


        public String getCodTipoBalance() throws InvalidRequest {
            return (String) readFieldValue(simpleDefinitions[initialSimpleDefinition+2], false);
        }


        public String getCodFormula() throws InvalidRequest {
            return (String) readFieldValue(simpleDefinitions[initialSimpleDefinition+3], false);
        }


        public Long getNivelDep() throws InvalidRequest {
            return (Long) readFieldValue(simpleDefinitions[initialSimpleDefinition+4], false);
        }


        public Long getPosicionBalance() throws InvalidRequest {
            return (Long) readFieldValue(simpleDefinitions[initialSimpleDefinition+5], false);
        }


        public Long getVisible() throws InvalidRequest {
            // visible is held as Long rather than Boolean, so callers must test a number. This
            // class does not restrict which values arrive.
            return (Long) readFieldValue(simpleDefinitions[initialSimpleDefinition+6], false);
        }


        public Long getTotal() throws InvalidRequest {
            // total is also a Long used as a yes/no indicator, with no range check here.
            return (Long) readFieldValue(simpleDefinitions[initialSimpleDefinition+7], false);
        }


        public Long getOptimistLock() throws InvalidRequest {
            return (Long) readFieldValue(simpleDefinitions[initialSimpleDefinition+8], false);
        }

        public String getMascara() throws InvalidRequest {
            // mascara is one of only four String fields. Declaring it as Long would make this cast
            // fail.
            return (String) readFieldValue(simpleDefinitions[initialSimpleDefinition+9], false);
        }


        public Long getDecimales() throws InvalidRequest {
            // decimales is a Long with no range check in this class.
            return (Long) readFieldValue(simpleDefinitions[initialSimpleDefinition+10], false);
        }


        public Long getPorContrato() throws InvalidRequest {
            return (Long) readFieldValue(simpleDefinitions[initialSimpleDefinition+11], false);
        }


        public Long getDesglose() throws InvalidRequest {
            return (Long) readFieldValue(simpleDefinitions[initialSimpleDefinition+12], false);
        }


        public Long getInfraestructura() throws InvalidRequest {
            return (Long) readFieldValue(simpleDefinitions[initialSimpleDefinition+13], false);
        }


        public Long getPuntoConex() throws InvalidRequest {
            // Offset 14 is the last entry, one less than the array length of 15.
            return (Long) readFieldValue(simpleDefinitions[initialSimpleDefinition+14], false);
        }
    }



}
