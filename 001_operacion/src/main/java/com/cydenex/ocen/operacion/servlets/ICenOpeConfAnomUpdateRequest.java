/*
 * Defines an anomaly-configuration update request as a three-level tree. The root holds one Tabla.
 * Tabla holds an installation code plus a list of Registro rows, and each Registro carries three
 * numeric values. These classes assign their definition arrays directly and install no arranger,
 * so every accessor uses a fixed literal index into those arrays.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

/*
 * 'stateless' implementation ...
 */
public interface ICenOpeConfAnomUpdateRequest extends Request, IValidable
{
	public static class __CenOpeConfAnomUpdate__ extends ExchangeStructure
	{
		public __CenOpeConfAnomUpdate__()
		{
			super ("CenOpeConfAnomUpdate", false, false);
			
			this.complexDefinitions = new ExchangeStructure [] {
				new Tabla() };
		}

		/**
		 * Reads instance 0 only, so the request is treated as carrying exactly one Tabla.
		 */
		public Tabla getTabla() throws InvalidRequest
		{
			return (Tabla)this.readFinalStructureForRead(0).readInstance(0);
		}
	}
	
	public static class Tabla extends ExchangeStructure
	{
		public Tabla()
		{
			super ("Tabla", false, false);

			// cod_instalacion is simpleDefinitions[0] and Registro is complexDefinitions[0]; the
			// getters below depend on these positions.
			this.simpleDefinitions = new ExchangeVariable [] {
				new ExchangeVariable_String ("cod_instalacion", "", true) };

			this.complexDefinitions = new ExchangeStructure [] {
				new Registro() };
		}

		public int getRegistroCount() throws InvalidRequest
		{
			return this.readFinalStructureForRead(0).readInstanceCount();
		}
		public Registro getRegistro(int index) throws InvalidRequest
		{
			return (Registro)this.readFinalStructureForRead(0).readInstance(index);
		}
		public String getCodInstalacion() throws InvalidRequest
		{
			return (String)this.readFieldValue(this.simpleDefinitions[0], false);
		}
		
		public static class Registro extends ExchangeStructure
		{
			public Registro()
			{
				super ("registro", true, true);

				this.fields = new ExchangeVariable [] {
					new ExchangeVariable_Long ("id_rela_config_anom", "", true),
					new ExchangeVariable_Int ("ind_obligatorio", "", true),
					new ExchangeVariable_Long ("optimist_lock", "", true)
				};
			}
			/**
			 * Each Registro getter reads with true and unboxes the result to a primitive; in
			 * fields, id_rela_config_anom is at 0, ind_obligatorio at 1 and optimist_lock at 2.
			 */
			public long getIdRelaConfigAnom() throws InvalidRequest
			{
				return ((Long)this.readFieldValue(this.fields[0], true)).longValue();
			}
			public int getIndObligatorio() throws InvalidRequest
			{
				return ((Integer)this.readFieldValue(this.fields[1], true)).intValue();
			}
			public long getOptimistLock() throws InvalidRequest
			{
				return ((Long)this.readFieldValue(this.fields[2], true)).longValue();
			}
		}
	}
}
