/*
 * Builds a reply as a tree of exchange structures: a root holding one Central, which holds a list
 * of Datos records, each with four typed fields. Every constructor registers its child definitions
 * and keeps the index the append call returns. The setters and the add and remove methods then
 * address their slot as that index plus the entry's position in the array. Each write is followed
 * by an update call on the same definition. The public no-argument constructors run the protected
 * one first and only then attach a StructureArrangerNudeImpl.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePaDiBloqueoMensualResult extends Result, IValidable
{
	/**
	 * The __CenOpePaDiBloqueoMensual__ class below has a setCentral of this shape but does not
	 * declare that it implements this interface.
	 */
	public void setCentral(Central central) throws InvalidResult;

	public static class Central
		extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected Central(
			String pName, boolean pRepeatable, boolean pMandatory)
		{
			super(pName, pMandatory, pRepeatable);

			// Datos sits at position 0 of this array, which is why addDatos and removeDatos both
			// use nInitialComplexDefinition + 0; putting another entry ahead of it would shift
			// that slot.
			ExchangeStructure[] newComplexDefinitions = { new Central.Datos() };

			nInitialComplexDefinition = appendComplexDefinitions(
				newComplexDefinitions);
		}

	public Central()
	{
		this("Central", false, false);

		this.writeArranger(
			new StructureArrangerNudeImpl(this));
	}

	public void addDatos(Central.Datos pDatos) throws InvalidResult
	{
		this.readFinalStructureForWrite(nInitialComplexDefinition + 0).
			addInstance(pDatos);

		updateComplexStructure(
			this.complexDefinitions[nInitialComplexDefinition + 0]);
	}

	public void removeDatos(int pPosition) throws InvalidResult
	{
		this.readFinalStructureForWrite(nInitialComplexDefinition + 0).
			removeInstance(pPosition);

		updateComplexStructure(
			this.complexDefinitions[nInitialComplexDefinition + 0]);
	}
		public static class Datos
			extends ExchangeStructure
		{
			private int nInitialSimpleDefinition;

			protected Datos(
				String pName, boolean pRepeatable, boolean pMandatory)
			{
				super(pName, pMandatory, pRepeatable);

				// Array order fixes the offsets the setters use: 0 is id_cenope_bloqueo_mensual, 1
				// is cod_exito, 2 is des_exito and 3 is optimist_lock. des_exito is the only entry
				// built without the trailing true argument.
				ExchangeVariable [] newSimpleDefinitions =
				{
				new ExchangeVariable_Long("id_cenope_bloqueo_mensual","Identificador de registro",true),
				new ExchangeVariable_Long("cod_exito","Resultado de la petición de bloqueo",true),
				new ExchangeVariable_String("des_exito","Descripcion del resultado de la petición de bloqueo"),
				new ExchangeVariable_Long("optimist_lock","Optimist",true),
				};

				nInitialSimpleDefinition = appendSimpleDefinitions(
					newSimpleDefinitions);
			}

		public Datos()
		{
			// Passes repeatable true and mandatory true, each in its own parameter; the protected
			// constructor then hands the two flags to super in the opposite order.
			this("Datos", true, true);

			this.writeArranger(
				new StructureArrangerNudeImpl(this));
		}


		public void setIdCenopeBloqueoMensual(long pIdCenopeBloqueoMensual) throws InvalidResult
		{
			// The long is boxed into a Long before it is written, and the same definition is then
			// passed to updateSimpleStructure.
			this
				.writeFieldValueObj(this.simpleDefinitions[
					nInitialSimpleDefinition + 0], new Long(pIdCenopeBloqueoMensual));
				updateSimpleStructure(this.simpleDefinitions[
					nInitialSimpleDefinition + 0]);
		}

		public void setCodExito(long pCodExito) throws InvalidResult
		{
			this
				.writeFieldValueObj(this.simpleDefinitions[
					nInitialSimpleDefinition + 1], new Long(pCodExito));
				updateSimpleStructure(this.simpleDefinitions[
					nInitialSimpleDefinition + 1]);
		}

		public void setDesExito(String pDesExito) throws InvalidResult
		{
			this
				.writeFieldValueObj(this.simpleDefinitions[
					nInitialSimpleDefinition + 2], pDesExito);
				updateSimpleStructure(this.simpleDefinitions[
					nInitialSimpleDefinition + 2]);
		}

		public void setOptimistLock(long pOptimistLock) throws InvalidResult
		{
			this
				.writeFieldValueObj(this.simpleDefinitions[
					nInitialSimpleDefinition + 3], new Long(pOptimistLock));
				updateSimpleStructure(this.simpleDefinitions[
					nInitialSimpleDefinition + 3]);
		}
		};
	};

	public static class __CenOpePaDiBloqueoMensual__
		extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected __CenOpePaDiBloqueoMensual__(String pName,
			boolean pRepeatable, boolean pMandatory)
		{
			super(pName, pMandatory, pRepeatable);

			ExchangeStructure[] newComplexDefinitions = { new Central() };

			nInitialComplexDefinition = appendComplexDefinitions(
				newComplexDefinitions);
		}

		public __CenOpePaDiBloqueoMensual__()
		{
			this("CenOpePaDiBloqueoMensual", false, false);

			this.writeArranger(
				new StructureArrangerNudeImpl(this));
		}

		public void setCentral(Central pCentral) throws InvalidResult
		{
			this.readFinalStructureForWrite(nInitialComplexDefinition + 0).
				writeOnlyInstance(pCentral);

			updateComplexStructure(
				this.complexDefinitions[ nInitialComplexDefinition + 0]);
		}
	}
}
