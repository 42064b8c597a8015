/*
 * Describes the request read by an update of a cause: a top-level CenOpeUpdateDesvCause structure
 * holding one mandatory, non-repeatable Cause with eleven fields covering identifiers, type, area,
 * validity dates, a flag, code, descriptions and optimist_lock. Each getter reads its field from
 * the inherited definition table at a fixed offset from the base index returned when the
 * definitions were appended, casting to the field's Java type. Every getter has an exists
 * companion that calls it and turns an InvalidRequest into false. The long fields are read with
 * the second readFieldValue argument true and unboxed to primitives, while the others are read
 * with false and returned as objects.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeUpdateDesvCauseRequest extends Request, IValidable
{
	public Cause getCause() throws InvalidRequest;
	public boolean existsCause();

	public static class Cause extends ExchangeStructure3
	{
		/**
		 * Base index for the eleven Cause fields; getters add 0 to 10 in the order of the
		 * constructor's array, for example getOptimistLock reads base+10, so inserting an entry in
		 * that array shifts every later getter.
		 */
		private int nInitialSimpleDefinition;

		protected Cause(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable[] simpleDefinitions =
            {
                new ExchangeVariable_Long("id_cause", "Identificador de la causa",true)
              , new ExchangeVariable_Long("id_cause_father", "Identificador de la causa padre",true)
              , new ExchangeVariable_Long("type", "Indica ell tipo",true)
              , new ExchangeVariable_Long("id_area", "Identificador del elemento secuencial del arbol",true)
              , new ExchangeVariable_DateTime("initial_date", "Fecha de inicio de activaci\u00f3n o validez de la causa",true)
              , new ExchangeVariable_DateTime("end_date", "Fecha fin de activaci\u00f3n o validez de la causa")
              , new ExchangeVariable_Boolean("cause_def", "Indica que las ind asociadas permiten Cola de Manutencion",true)
              , new ExchangeVariable_String("code", "Codigo de la causa",true)
              , new ExchangeVariable_String("description", "Descripcion de la causa",true)
              , new ExchangeVariable_String("description_long", "Descripcion de la causa")
              , new ExchangeVariable_Long("optimist_lock","",true)
            };
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public Cause()
		{
			this("Cause", false, true);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public long getIdCause() throws InvalidRequest
		{
			// Read with the second argument true and unboxed to a primitive long.
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();

		}
		/**
		 * True whenever getIdCause returns without InvalidRequest; unlike the object-typed exists
		 * methods there is no null check, because the value is already a primitive.
		 */
		public boolean existsIdCause() { try { getIdCause(); } catch (InvalidRequest ex) { return false; } return true; }

	
		public long getIdCauseFather() throws InvalidRequest
		{
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();

		}
		public boolean existsIdCauseFather() { try { getIdCauseFather(); } catch (InvalidRequest ex) { return false; } return true; }

		public long getType() throws InvalidRequest
		{
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true)).longValue();

		}
		public boolean existsType() { try { getType(); } catch (InvalidRequest ex) { return false; } return true; }

		public long getIdArea() throws InvalidRequest
		{
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).longValue();

		}
		public boolean existsIdArea() { try { getIdArea(); } catch (InvalidRequest ex) { return false; } return true; }

		public Date getInitialDate() throws InvalidRequest
		{
			return ((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false));

		}
		/**
		 * Needs both no InvalidRequest and a non-null Date, since this field is read with false
		 * and returned as an object.
		 */
		public boolean existsInitialDate() { try { return getInitialDate() != null; } catch (InvalidRequest ex) { return false; } }

		public Date getEndDate() throws InvalidRequest
		{
			return ((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false));

		}
		public boolean existsEndDate() { try { return getEndDate() != null; } catch (InvalidRequest ex) { return false; } }

		/**
		 * Returned as a Boolean object, not unboxed, so a null read reaches the caller and
		 * existsCauseDef then reports false.
		 */
		public Boolean getCauseDef() throws InvalidRequest
		{
			return ((Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false));

		}
		public boolean existsCauseDef() { try { return getCauseDef() != null; } catch (InvalidRequest ex) { return false; } }

		public String getCode() throws InvalidRequest
		{
			return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false));

		}
		public boolean existsCode() { try { return getCode() != null; } catch (InvalidRequest ex) { return false; } }

		public String getDescription() throws InvalidRequest
		{
			return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false));

		}
		public boolean existsDescription() { try { return getDescription() != null; } catch (InvalidRequest ex) { return false; } }

		public String getDescriptionLong() throws InvalidRequest
		{
			return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false));

		}
		public boolean existsDescriptionLong() { try { return getDescriptionLong() != null; } catch (InvalidRequest ex) { return false; } }

		public long getOptimistLock() throws InvalidRequest
		{
			// optimist_lock is read like the identifiers, with true, and unboxed; it is the last
			// entry, at base+10.
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], true)).longValue();

		}
		public boolean existsOptimistLock() { try { getOptimistLock(); } catch (InvalidRequest ex) { return false; } return true; }
	}

	public static class __CenOpeUpdateDesvCause__ extends ExchangeStructure3
	{
		/**
		 * Base index of the single Cause slot returned by appendComplexDefinitions.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeUpdateDesvCause__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions =
            {
                new Cause()
            };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeUpdateDesvCause__()
		{
			this("CenOpeUpdateDesvCause", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public Cause getCause() throws InvalidRequest
		{
			// Reads instance 0 of the Cause slot, the only one since Cause is built as
			// non-repeatable.
			return  (Cause) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);

		}
		/**
		 * False both when reading throws InvalidRequest and when the Cause comes back as null.
		 */
		public boolean existsCause() { try { return getCause() != null; } catch (InvalidRequest ex) { return false; } }
	}
}
