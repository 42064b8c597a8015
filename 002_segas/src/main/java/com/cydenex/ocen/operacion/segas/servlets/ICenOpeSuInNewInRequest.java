/*
 * Defines the input message for a request: a nine-field exchange structure whose typed getters
 * read values for a node code, user code, toller id, reason code, billing flag, amount, start and
 * end timestamps and comment. The nested structure registers its fields in a fixed order and each
 * getter finds its field by offset from the first registered index, so the array order and getter
 * offsets must agree. The interface repeats those getters alongside the Request and IValidable
 * contracts.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

public interface ICenOpeSuInNewInRequest extends Request, IValidable {
	
    public static class __CenOpeSuInNewIn__ extends ExchangeStructure {
    	
    	/**
    	 * The field initializer registers all nine variables in one call during construction and
    	 * keeps the index of the first one. Each getter adds a fixed offset to it, so `cod_motivo`
    	 * is at offset 3. Inserting or reordering entries in this array shifts every later getter
    	 * onto the wrong field.
    	 */
    	private int nInitialSimpleDefinition = appendSimpleDefinitions(new ExchangeVariable[] {
    			new ExchangeVariable_String("cod_nodo_asociado", "", true),
    			new ExchangeVariable_String("cod_usuario", "", true),
    			new ExchangeVariable_Long("id_toller", ""),
    			new ExchangeVariable_String("cod_motivo", "", true),
    			new ExchangeVariable_Boolean("ind_facturacion", "", true),
    			new ExchangeVariable_Double("num_valor", ""),
    			new ExchangeVariable_DateTime("fec_hor_ini_ts", ""),
                new ExchangeVariable_DateTime("fec_hor_fin_ts", ""),
                new ExchangeVariable_String("des_comentario", "") 
    	});

    	/**
    	 * The flags are passed to the superclass in reverse order, so `flag1` reaches its second
    	 * parameter and `flag` its third.
    	 */
    	protected __CenOpeSuInNewIn__(String s, boolean flag, boolean flag1) {
            super(s, flag1, flag);
        }

        /**
         * Builds the structure under the name `CenOpeSuInNewIn` with both flags false. It then
         * installs a `StructureArrangerNudeImpl` over this instance, after the field initializer
         * has already registered the variables.
         */
        public __CenOpeSuInNewIn__() {
            this("CenOpeSuInNewIn", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        
        public String getCodNodoAsociado() throws InvalidRequest {
            return (String)readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }
        
        public String getCodUsuario() throws InvalidRequest {
            return (String)readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }
        
        public Long getIdToller() throws InvalidRequest {
            return (Long)readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }
        
        public String getCodMotivo() throws InvalidRequest {
            return (String)readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 3], false);
        }
        
        /**
         * This is the only getter that passes `true` to `readFieldValue`. It also unboxes the
         * result to a primitive `boolean`, while every other getter returns its boxed or object
         * value as read.
         */
        public boolean getIndFacturacion() throws InvalidRequest {
            return ((Boolean)readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 4], true)).booleanValue();
        }
        
        public Double getNumValor() throws InvalidRequest {
            return (Double)readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 5], false);
        }

        public Date getFecHorIniTs() throws InvalidRequest {
            return (Date)readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 6], false);
        }

        public Date getFecHorFinTs() throws InvalidRequest {
            return (Date)readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 7], false);
        }

        public String getDesComentario() throws InvalidRequest {
            return (String)readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 8], false);
        }
        
        
    }
    
    /**
     * These signatures match the nested structure's getters one for one, including their
     * `InvalidRequest` throws clause.
     */
    public String getCodNodoAsociado() throws InvalidRequest;
    public String getCodUsuario() throws InvalidRequest;
    public Long getIdToller() throws InvalidRequest;
    public String getCodMotivo() throws InvalidRequest;
    public boolean getIndFacturacion() throws InvalidRequest;
    public Double getNumValor() throws InvalidRequest;
    public Date getFecHorIniTs() throws InvalidRequest;
    public Date getFecHorFinTs() throws InvalidRequest;
    public String getDesComentario() throws InvalidRequest;
    
}
