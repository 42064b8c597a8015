/*
 * Declares a request with one String setting, ResetStandardSettings, backed by a nested structure
 * built on ExchangeStructure3 and StructureArrangerNudeImpl2 instead of the classes the sibling
 * requests use. Besides the typed getter, it offers an existence check that callers can run before
 * reading.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenShpConfigResetCalcSettingsRequest extends Request, IValidable {
	public java.lang.String getResetStandardSettings ()throws InvalidRequest;
	public boolean existsResetStandardSettings();

	public static class __CenShpConfigResetCalcSettings__ extends ExchangeStructure3 {
		private int nInitialSimpleDefinition;

		protected __CenShpConfigResetCalcSettings__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable[] aSimples = {
			 	new ExchangeVariable_String("ResetStandardSettings","This method resets calculation settings to change Standard Tables and Precisions")
			};
			nInitialSimpleDefinition=appendSimpleDefinitions(aSimples);
		}

		public __CenShpConfigResetCalcSettings__() {
			this("CenShpConfigResetCalcSettings",false,false);
			writeArranger(new  StructureArrangerNudeImpl2(this));
		}

		public java.lang.String getResetStandardSettings()throws InvalidRequest {
			return (java.lang.String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}

		/**
		 * Reports false both when the value is null and when reading it throws InvalidRequest, so
		 * callers get a plain boolean instead of handling the exception.
		 */
		public boolean existsResetStandardSettings() {
			try {
				return this.getResetStandardSettings()!=null;
			} catch (InvalidRequest _ex) {
				return false;
			}
		}

	}
}
