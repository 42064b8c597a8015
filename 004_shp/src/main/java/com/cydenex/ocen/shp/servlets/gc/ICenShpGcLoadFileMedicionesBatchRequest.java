/*
 * Describes the request for the service CenShpGcLoadFileMedicionesBatch as a nested exchange
 * structure. The outer structure registers one ArgumentsBatch sub-structure. ArgumentsBatch
 * registers four named fields: two dates, a fichero string and an envio flag. Each constructor
 * appends its definitions and keeps the starting offset that the append returns. Every getter
 * reads at that offset plus a fixed position, so the order of the definition arrays has to match
 * the getters. Each exists method turns a thrown InvalidRequest into false instead of passing it
 * on.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Request object interface.
 * @see Request
 */
public interface ICenShpGcLoadFileMedicionesBatchRequest extends Request, IValidable
{
	//------------------------------------------------------------------------
	/**
	 * Read bean structure for property arguments.
	 * @return bean structure for property arguments.
	 * @throws InvalidRequest if property is used but Bean not present in request.
	 */
	public ArgumentsBatch getArgumentsBatch()
		throws InvalidRequest;
	/**
	 * Check if property arguments exists.
	 * @return <code>true</code> if property exists or <code>false</code> otherwise.
	 */
	public boolean existsArgumentsBatch();
	
	
	//------------------------------------------------------------------------
	/**
	 * Request Object Implementation for service <code>CenShpGcLoadFileMedicionesBatch</code> (specialized implementation).
	 */
	public static class __CenShpGcLoadFileMedicionesBatch__ extends ExchangeStructure3
	{
				/**
				 * Each instance keeps its own session; a session stored through writeSession is read
				 * only by the instance it was called on.
				 */
							Session SESSION = new Session(){protected Session initialValue(){return new Session();}}			;
		/**
		 * Offset returned by appendComplexDefinitions where this class's ArgumentsBatch definition
		 * begins; getArgumentsBatch reads at this offset plus 0.
		 */
		private					int					nInitialComplexDefinition														;
		
		
		//--------------------------------------------------------------------
		protected __CenShpGcLoadFileMedicionesBatch__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			// An entry's place in this array is the position getArgumentsBatch relies on: entries
			// added after ArgumentsBatch keep it at position 0, but inserting one before it would
			// shift the read.
			final ExchangeStructure complexDefinitions[] = new ExchangeStructure[]
			{
				new ArgumentsBatch()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		
		//--------------------------------------------------------------------
		public __CenShpGcLoadFileMedicionesBatch__()
		{
			this("CenShpGcLoadFileMedicionesBatch", false, false);
			// The arranger is installed only by this public constructor, after the protected
			// constructor has registered the definitions; the protected constructor by itself
			// leaves it unset.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		//--------------------------------------------------------------------
		void writeSession(final Session session)
		{
			// Replaces the instance's session outright, so the one created when the field was
			// initialized is no longer reachable from this instance.
			SESSION = session;
		}
		//--------------------------------------------------------------------
		Session readSession()
		{
			return SESSION;
		}
		//--------------------------------------------------------------------
		public ArgumentsBatch getArgumentsBatch()
			throws InvalidRequest
		{
			// Takes instance 0 of the structure at the stored offset; the structure was registered
			// as not repeatable, so the first instance is the one read.
			return  (ArgumentsBatch)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		//--------------------------------------------------------------------
		public boolean existsArgumentsBatch()
		{
			boolean existsArgumentsBatch;
			try
			{
				// True only when the read neither throws InvalidRequest nor returns null.
				existsArgumentsBatch = getArgumentsBatch() != null;
			}
			catch (final InvalidRequest ignored)
			{
				existsArgumentsBatch = false;
			}
			return existsArgumentsBatch;
		}
	}
	
	
	//------------------------------------------------------------------------
	public static class ArgumentsBatch extends ExchangeStructure3
	{
		private int nInitialSimpleDefinition;
		
		
		//--------------------------------------------------------------------
		protected ArgumentsBatch (String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			// Field order fixes the offsets the getters use: dateBegin at +0, dateEnd at +1,
			// fichero at +2 and envio at +3.
			final ExchangeVariable simpleDefinitions [] = new ExchangeVariable[]
			{
				new ExchangeVariable_String("dateBegin", "YYYY-MM-DD", true),
				new ExchangeVariable_String("dateEnd", "YYYY-MM-DD", true),
				new ExchangeVariable_String("fichero", "", true),
				new ExchangeVariable_Boolean("envio", "")
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
		public ArgumentsBatch()
		{
			this("ArgumentsBatch", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		//--------------------------------------------------------------------
		public String getDateBegin()
			throws InvalidRequest
		{
			// Reads slot nInitialSimpleDefinition + 0 and casts to String, so this slot has to
			// hold the dateBegin string definition.
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
		//----------------------------------------------------------------
		public boolean existsDateBegin()
		{
			boolean existsDateBegin;
			try
			{
				existsDateBegin = getDateBegin() != null;
			}
			catch (final InvalidRequest ignored)
			{
				existsDateBegin = false;
			}
			return existsDateBegin;
		}
		//--------------------------------------------------------------------
		public String getDateEnd()
			throws InvalidRequest
		{
			// Slot +1 holds dateEnd; a null result makes existsDateEnd return false.
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}
		//----------------------------------------------------------------
		public boolean existsDateEnd()
		{
			boolean existsDateEnd;
			try
			{
				existsDateEnd = getDateEnd() != null;
			}
			catch (final InvalidRequest ignored)
			{
				existsDateEnd = false;
			}
			return existsDateEnd;
		}
		//--------------------------------------------------------------------
		public String getFichero()
			throws InvalidRequest
		{
			// Slot +2 holds fichero; like the date getters it passes false as the second argument
			// to readFieldValue.
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}
		//----------------------------------------------------------------
		public boolean existsFichero()
		{
			boolean existsFichero;
			try
			{
				existsFichero = getFichero() != null;
			}
			catch (final InvalidRequest ignored)
			{
				existsFichero = false;
			}
			return existsFichero;
		}
		//--------------------------------------------------------------------
		public boolean getEnvio()
			throws InvalidRequest
		{
			// Unlike the string getters, passes true as the second argument and unboxes the
			// Boolean into a primitive before returning it.
			return ((Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).booleanValue();
		}
		//----------------------------------------------------------------
		public boolean existsEnvio()
		{
			boolean existsEnvio;
			try
			{
				// The value is discarded: existence here means only that the read did not throw,
				// so an envio of false still counts as present.
				getEnvio();
				existsEnvio = true;
			}
			catch (final InvalidRequest ignored)
			{
				existsEnvio = false;
			}
			return existsEnvio;
		}
	}
}
