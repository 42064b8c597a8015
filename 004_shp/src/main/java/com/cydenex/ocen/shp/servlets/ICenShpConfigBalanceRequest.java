/*
 * Holds a balance-configuration record as a request contract with nine getters, backed by a nested
 * exchange structure named CenShpConfigBalance. The constructor registers nine simple definitions
 * in a fixed order. Each getter reads one of them by its offset from the stored start index and
 * casts to String or Long to match the ExchangeVariable type declared at that position. Flag-like
 * fields such as visible and numeric settings such as decimales arrive as Long, not as boolean or
 * int.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenShpConfigBalanceRequest extends Request, IValidable {
	public java.lang.Long getIdGcBalanceConfig ()throws InvalidRequest;
	public java.lang.String getDescripcion ()throws InvalidRequest;
	public java.lang.String getCodTipoBalance ()throws InvalidRequest;
	public java.lang.Long getCodFormula ()throws InvalidRequest;
	public java.lang.Long getPosicionBalance ()throws InvalidRequest;
	public java.lang.Long getVisible ()throws InvalidRequest;
	public java.lang.Long getOptimistLock ()throws InvalidRequest;
	public java.lang.String getMascara()throws InvalidRequest;
	public java.lang.Long getDecimales()throws InvalidRequest;
	

	public static class __CenShpConfigBalance__ extends ExchangeStructure {
		private int nInitialSimpleDefinition;

		protected __CenShpConfigBalance__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			// The order of this array is the contract for the getters below: offsets 0 to 8 map in
			// sequence from id_gc_balance_config to decimales, so a new field belongs at the end,
			// or every later offset must change.
			ExchangeVariable[] aSimples = {
			 	new ExchangeVariable_Long("id_gc_balance_config","Identificador de la configuración del balance")
			,	new ExchangeVariable_String("descripcion","descripción de la configuración del balance")
			,	new ExchangeVariable_String("cod_tipo_balance","Cód del tipo balance")
			,	new ExchangeVariable_Long("cod_formula","cód de la fórmula")
			,	new ExchangeVariable_Long("posicion_balance","Posición de campo dentro del balance")
			,	new ExchangeVariable_Long("visible","indica si el campo es visible o no")
			,	new ExchangeVariable_Long("optimist_lock","Optimist Lock de la configuración del balance")
			,	new ExchangeVariable_String("mascara","mascara para la presentacion")
			,	new ExchangeVariable_Long("decimales","decimales para la precision")
			};
			// Start index of the nine definitions within simpleDefinitions; for example,
			// getMascara reads start + 7 and getDecimales reads start + 8.
			nInitialSimpleDefinition=appendSimpleDefinitions(aSimples);
		}

		public __CenShpConfigBalance__() {
			this("CenShpConfigBalance",false,false);
			writeArranger(new  StructureArrangerNudeImpl(this));
		}

		public java.lang.Long getIdGcBalanceConfig()throws InvalidRequest {
			return (java.lang.Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}

		public java.lang.String getDescripcion()throws InvalidRequest {
			return (java.lang.String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}

		public java.lang.String getCodTipoBalance()throws InvalidRequest {
			return (java.lang.String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}

		public java.lang.Long getCodFormula()throws InvalidRequest {
			return (java.lang.Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}

		public java.lang.Long getPosicionBalance()throws InvalidRequest {
			return (java.lang.Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
		}

		/**
		 * visible is registered as ExchangeVariable_Long, so callers compare a Long value rather
		 * than test a boolean.
		 */
		public java.lang.Long getVisible()throws InvalidRequest {
			return (java.lang.Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
		}

		public java.lang.Long getOptimistLock()throws InvalidRequest {
			return (java.lang.Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
		}
		
		/**
		 * mascara and decimales take the last two positions, 7 and 8, after optimist_lock at 6.
		 */
		public java.lang.String getMascara()throws InvalidRequest {
			return (java.lang.String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
		}

		public java.lang.Long getDecimales()throws InvalidRequest {
			return (java.lang.Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
		}
	}
}
