/*
 * Describes a request that carries two lists of records. The root structure puts AccAsocLista at
 * complex slot 0 and AccDelLista at slot 1, and each of its getters fetches the single instance at
 * its slot. Each list wraps one AccReg structure and exposes it through a count and an indexed
 * getter. Each AccReg maps its positional fields array onto typed getters. These structures assign
 * their definition arrays directly instead of appending them, so every getter uses a fixed index
 * that must match the order of the array.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

/**
 * This interface declares method signatures to access elements of <u>ICenOpeDeinAccAsocRequest</u> structure
 */
public interface  ICenOpeDeinAccAsocRequest extends Request, IValidable {

	/**
	 * Returns the contents of the <b>AccAsocLista</b> (&lAccAsocLista&gt) structure.
	 * @throws InvalidRequest when bean has no data for that element
	*/
	public abstract AccAsocLista getAccAsocLista() throws InvalidRequest;
	public abstract AccDelLista getAccDelLista() throws InvalidRequest;

	static class __CenOpeDeinAccAsoc__ extends ExchangeStructure
	{

		public __CenOpeDeinAccAsoc__()
		{
			super("CenOpeDeinAccAsoc",false,  false);
			ExchangeStructure[] complexDefinitions =
				{				  
					new AccAsocLista(),
					new AccDelLista()
				};
			// Assigning the array directly makes the slot numbers equal to array positions: 0 for
			// AccAsocLista and 1 for AccDelLista, matching the two getters below.
			this.complexDefinitions=complexDefinitions;
		}
		
		public AccAsocLista getAccAsocLista() throws InvalidRequest
		{
			// Only instance 0 of the list is read here; the records inside it are reached through
			// the list's own getters.
			return (AccAsocLista)readFinalStructureForRead(0).readInstance(0);
		}
		
		public AccDelLista getAccDelLista() throws InvalidRequest
		{
			return (AccDelLista)readFinalStructureForRead(1).readInstance(0);
		}
		
	}

	static class AccAsocLista extends ExchangeStructure
	{

		public AccAsocLista() {
			super( "AccAsocLista", false, false);
			ExchangeStructure[] complexDefinitions =
			{				  
				new AccReg()
			};
			this.complexDefinitions=complexDefinitions;
		}


		/**
		 * Gives the number of AccReg instances received. Valid indexes for getAccReg run from 0 to
		 * this count minus 1, so a count of 3 allows 0, 1 and 2.
		 */
		public int getAccRegCount() throws InvalidRequest 
		{
			return readFinalStructureForRead(0).readInstanceCount();
		}


		public AccReg getAccReg(int nInstance) throws InvalidRequest
		{
			return (AccReg)readFinalStructureForRead(0).readInstance(nInstance);
		}


		/**
		 * The getters find the four fields by their position in fields, so reordering the array
		 * changes which value each getter returns.
		 */
		static public class AccReg extends ExchangeStructure
		{

			public AccReg() 
			{
				// Both constructor flags are true here, while the list wrappers pass false for
				// both.
				super("AccReg", true, true);
				ExchangeVariable[] fields =
					{
						new ExchangeVariable_String("cod_equipo_afectado", "", true),
						new ExchangeVariable_Long("id_accion", "", true),
						new ExchangeVariable_Long("id_agr_acc", "", true),
						new ExchangeVariable_Long("num_orden", "", true)
					};
				this.fields = fields;	
			}

			/**
			 * Returns the contents of the <b>cod_equipo_afectado</b> (&lcod_equipo_afectado&gt) variable.
			 * @throws InvalidRequest when bean has no data for that element
			*/
			public String getCodEquipoAfectado() throws InvalidRequest
			{
				return (String)readFieldValue(fields[0], false);
			}

			public long getIdAccion() throws InvalidRequest
			{
				// The Long read from the field is unboxed with longValue, so the numeric getters
				// return primitives. These getters pass true as the second argument of
				// readFieldValue, while the string getter passes false.
				return ((Long)readFieldValue(fields[1], true)).longValue();
			}

			public long getIdAgrAcc() throws InvalidRequest
			{
				return ((Long)readFieldValue(fields[2], true)).longValue();
			}

			public long getNumOrden() throws InvalidRequest
			{
				return ((Long)readFieldValue(fields[3], true)).longValue();
			}
		}
		
	}	 
	
	/**
	 * Follows the same pattern as AccAsocLista, but its nested AccReg declares six fields.
	 * Although the two AccReg classes share a name, they are distinct types and cannot be swapped
	 * for each other.
	 */
	static class AccDelLista extends ExchangeStructure
	{

		public AccDelLista() 
		{
			super("AccDelLista", false, false);
			ExchangeStructure[] complexDefinitions =
			{
				new AccReg()
			};
			this.complexDefinitions=complexDefinitions;
		}
		
		public int getAccRegCount() throws InvalidRequest
		{
			return readFinalStructureForRead(0).readInstanceCount();
		}


		public AccReg getAccReg(int nInstance) throws InvalidRequest
		{
			return (AccReg)readFinalStructureForRead(0).readInstance(nInstance);
		}

		static public class AccReg extends ExchangeStructure
		{

			public AccReg() 
			{
				super("AccReg", true, true);
				// The order differs from the other AccReg. id_dein_agr_acc sits at index 3, which
				// moves num_orden to 4 and adds optimist_lock at 5.
				ExchangeVariable[] fields =
					{
						new ExchangeVariable_String("cod_equipo_afectado", "", true),
						new ExchangeVariable_Long("id_accion", "", true),
						new ExchangeVariable_Long("id_agr_acc", "", true),
						new ExchangeVariable_Long("id_dein_agr_acc", "", true),
						new ExchangeVariable_Long("num_orden", "", true),
						new ExchangeVariable_Long("optimist_lock", "", true)
					};
				this.fields = fields;	
			}

			/**
			 * Returns the contents of the <b>cod_equipo_afectado</b> (&lcod_equipo_afectado&gt) variable.
			 * @throws InvalidRequest when bean has no data for that element
			*/
			public String getCodEquipoAfectado() throws InvalidRequest
			{
				return (String)readFieldValue(fields[0], false);
			}

			public long getIdAccion() throws InvalidRequest
			{
				return ((Long)readFieldValue(fields[1], true)).longValue();
			}

			public long getIdAgrAcc() throws InvalidRequest
			{
				return ((Long)readFieldValue(fields[2], true)).longValue();
			}

			public long getIdDeinAgrAcc() throws InvalidRequest
			{
				return ((Long)readFieldValue(fields[3], true)).longValue();
			}

			public long getNumOrden() throws InvalidRequest
			{
				return ((Long)readFieldValue(fields[4], true)).longValue();
			}

			public long getOptimistLock() throws InvalidRequest
			{
				return ((Long)readFieldValue(fields[5], true)).longValue();
			}
			
		}
	}


}
