/*
 * Builds a reply made of a root holding one Global, which holds a list of Instalacion records,
 * each carrying two long fields. It follows the same shape as a request tree but uses
 * ExchangeStructure, StructureArrangerNudeImpl and write-side calls. Every write targets the
 * stored append index plus an array position and is followed by an update on that same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePaDiBloqueosResult extends Result, IValidable
{
	/**
	 * The __CenOpePaDiBloqueos__ class here has a matching setGlobal but does not declare that it
	 * implements this interface. It shares its simple name with the request-side class, and only
	 * the enclosing interface tells them apart.
	 */
	public void setGlobal(Global global) throws InvalidResult;

	public static class Global
		extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected Global(
			String pName, boolean pRepeatable, boolean pMandatory)
		{
			super(pName, pMandatory, pRepeatable);

			ExchangeStructure[] newComplexDefinitions =
				{ new Global.Instalacion() };

			nInitialComplexDefinition = appendComplexDefinitions(
				newComplexDefinitions);
		}

	public Global()
	{
		this("Global", false, false);

		this.writeArranger(
			new StructureArrangerNudeImpl(this));
	}

	public void addInstalacion(Global.Instalacion pInstalacion)
		throws InvalidResult
	{
		this.readFinalStructureForWrite(nInitialComplexDefinition + 0).
			addInstance(pInstalacion);

		updateComplexStructure(
			this.complexDefinitions[nInitialComplexDefinition + 0]);
	}

	/**
	 * Removes by position from the same slot that addInstalacion appends to, then runs the same
	 * update call as addInstalacion on that definition.
	 */
	public void removeInstalacion(int pPosition) throws InvalidResult
	{
		this.readFinalStructureForWrite(nInitialComplexDefinition + 0).
			removeInstance(pPosition);

		updateComplexStructure(
			this.complexDefinitions[nInitialComplexDefinition + 0]);
	}
		public static class Instalacion
			extends ExchangeStructure
		{
			private int nInitialSimpleDefinition;

			protected Instalacion(
				String pName, boolean pRepeatable, boolean pMandatory)
			{
				super(pName, pMandatory, pRepeatable);

				// Offsets follow array order: setIdPadiBloqueos writes base + 0 and
				// setOptimistLock writes base + 1. Both entries carry the trailing true.
				ExchangeVariable [] newSimpleDefinitions =
				{
				new ExchangeVariable_Long("id_padi_bloqueos","id del parte diario bloqueado",true),
				new ExchangeVariable_Long("optimist_lock","Optimist Lock para la modificacion",true),
				};

				nInitialSimpleDefinition = appendSimpleDefinitions(
					newSimpleDefinitions);
			}

		public Instalacion()
		{
			this("instalacion", true, true);

			this.writeArranger(
				new StructureArrangerNudeImpl(this));
		}


		public void setIdPadiBloqueos(long pIdPadiBloqueos) throws InvalidResult
		{
			this
				.writeFieldValueObj(this.simpleDefinitions[
					nInitialSimpleDefinition + 0], new Long(pIdPadiBloqueos));
				updateSimpleStructure(this.simpleDefinitions[
					nInitialSimpleDefinition + 0]);
		}

		public void setOptimistLock(long pOptimistLock) throws InvalidResult
		{
			this
				.writeFieldValueObj(this.simpleDefinitions[
					nInitialSimpleDefinition + 1], new Long(pOptimistLock));
				updateSimpleStructure(this.simpleDefinitions[
					nInitialSimpleDefinition + 1]);
		}
		};
	};

	public static class __CenOpePaDiBloqueos__
		extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected __CenOpePaDiBloqueos__(String pName, boolean pRepeatable,
			boolean pMandatory)
		{
			super(pName, pMandatory, pRepeatable);

			ExchangeStructure[] newComplexDefinitions = { new Global() };

			nInitialComplexDefinition = appendComplexDefinitions(
				newComplexDefinitions);
		}

		public __CenOpePaDiBloqueos__()
		{
			this("CenOpePaDiBloqueos", false, false);

			this.writeArranger(
				new StructureArrangerNudeImpl(this));
		}

		/**
		 * Writes Global through writeOnlyInstance, whereas the list parents below it use
		 * addInstance.
		 */
		public void setGlobal(Global pGlobal) throws InvalidResult
		{
			this.readFinalStructureForWrite(nInitialComplexDefinition + 0).
				writeOnlyInstance(pGlobal);

			updateComplexStructure(
				this.complexDefinitions[nInitialComplexDefinition + 0]);
		}
	}
}
