package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Iterator;
import java.util.NoSuchElementException;

public interface ICenOpePaMeTermoExtendedRequest extends Request, IValidable {

	/**
	 * Holds the List entries under the element name ConTipCmb. Its nested List, Datos and iterator
	 * types are separate from Calorie's even though the fields match.
	 */
	public static class ConTipCmb extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected ConTipCmb(String strName, boolean bRepeatable, boolean bMandatory)
		{
			// bMandatory is passed before bRepeatable, the reverse of this constructor's own
			// parameter order.
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = {
				new List()};
			// The single List definition is at offset 0 from the returned index, and every List
			// accessor uses that slot.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public ConTipCmb()
		{
			this("ConTipCmb", false, false);
			// Only the public constructor calls writeArranger; the protected constructor does not.
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		public int getListCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}
		public List getList(int n) throws InvalidRequest {
			return (List)(List)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
		}
		public void addList(List value) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(value);
			// Each change to the List instances is followed by updateComplexStructure on the same
			// definition.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		public void removeList(int n) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * Carries desGrupo, id_secuencial_elementos and the Datos entries of one group.
		 */
		public static class List extends ExchangeStructure
		{
			private int nInitialSimpleDefinition;
			private int nInitialComplexDefinition;

			protected List(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_String("desGrupo", "", true),
					new ExchangeVariable_Long("id_secuencial_elementos", "")};
				// appendSimpleDefinitions returns the index where these definitions start. The
				// accessors add 0 for desGrupo and 1 for id_secuencial_elementos, so this array
				// order must not change.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				ExchangeStructure[] complexDefinitions = {
					new Datos()};
				// The single Datos definition is at offset 0 from the returned index, and every
				// Datos accessor uses that slot.
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public List()
			{
				// Fixes the element name to "list". ConTipCmb creates one of these as the
				// definition for its List slot.
				this("list", false, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
			public int getDatosCount() throws InvalidRequest {
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}
			public Datos getDatos(int n) throws InvalidRequest {
				return (Datos)(Datos)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
			}
			public void addDatos(Datos value) throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(value);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}
			public void removeDatos(int n) throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}
			public String getDesGrupo() throws InvalidRequest {
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}
			public void setDesGrupo(String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], value);
				// Every setter follows the write with updateSimpleStructure on the same
				// definition. Keep the two calls together and in this order.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}
			public Long getIdSecuencialElementos() throws InvalidRequest {
				// Read with false and returned as Long without unboxing, unlike the long getters
				// in Datos.
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}
			/**
			 * Takes a Long object, so a null value goes to writeFieldValueObj unchanged.
			 */
			public void setIdSecuencialElementos(Long value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			/**
			 * One entry of eight scalar fields. The getters for the Long and Double fields return
			 * primitives.
			 */
			public static class Datos extends ExchangeStructure
			{
				private int nInitialSimpleDefinition;

				protected Datos(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bMandatory, bRepeatable);
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_String("DesCombustible", "Descripcion del combustible", true),
						new ExchangeVariable_String("unidad", "", true),
						new ExchangeVariable_Long("id_tipo", "", true),
						new ExchangeVariable_String("des_tipo", "", true),
						new ExchangeVariable_Long("id_subtipo", "", true),
						new ExchangeVariable_String("des_subtipo", "", true),
						new ExchangeVariable_Long("nivel", "", true),
						new ExchangeVariable_Double("Valor", "", true)};
					// The accessors use offsets 0 to 7 in this array's order, from DesCombustible
					// at +0 to Valor at +7. Inserting or reordering an entry shifts every accessor
					// after it.
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
				public Datos()
				{
					this("datos", false, true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}
				public String getDesCombustible() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
				}
				public void setDesCombustible(String value) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], value);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				public String getUnidad() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
				}
				public void setUnidad(String value) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], value);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				public long getIdTipo() throws InvalidRequest {
					// The cast result is unboxed to long, so a null from readFieldValue would
					// throw NullPointerException here. The String getters return the object as is
					// and do no unboxing.
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true);
				}
				public void setIdTipo(long value) throws InvalidResult {
					// The primitive is boxed before writing, so this setter never stores null,
					// unlike the String setters.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(value));
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				public String getDesTipo() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
				}
				public void setDesTipo(String value) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], value);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}
				public long getIdSubtipo() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true);
				}
				public void setIdSubtipo(long value) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Long(value));
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
				}
				public String getDesSubtipo() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
				}
				public void setDesSubtipo(String value) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], value);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
				}
				public long getNivel() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true);
				}
				public void setNivel(long value) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], new Long(value));
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
				}
				public double getValor() throws InvalidRequest {
					// Unboxed to double, so a null from readFieldValue would throw
					// NullPointerException here.
					return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true);
				}
				public void setValor(double value) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], new Double(value));
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
				}
			}
			public Iterator getDatosIterator()
			{
				return new DatosIterator(this);
			}

			/**
			 * Walks the Datos of one List by index, reading the container on every call rather
			 * than keeping a copy.
			 */
			public class DatosIterator implements Iterator
			{
				private int nActualPos = 0;
				private boolean bRemoved = false;
				private List oContainer;

				protected DatosIterator(List oContainer)
				{
					this.oContainer = oContainer;
				}

				@Override
				public boolean hasNext()
				{
					try
					{
						// The count is read on every call, so Datos added through the container
						// after the iterator was created are still visited.
						if(nActualPos >= oContainer.getDatosCount() || nActualPos < 0) return false;
						return true;
					}
					catch(InvalidRequest ir)
					{
						// hasNext cannot declare InvalidRequest, so the exception is rethrown
						// unchecked. Only its message is carried over, not the cause.
						throw new IllegalStateException(ir.getMessage());
					}
				}

				@Override
				public Object next()
				{
					try
					{
						if(nActualPos >= oContainer.getDatosCount() || nActualPos < 0) throw new NoSuchElementException();
						// Clearing bRemoved allows one remove() for the element returned below.
						bRemoved = false;
						return oContainer.getDatos(nActualPos++);
					}
					catch(InvalidRequest ir)
					{
						// A read failure surfaces as NoSuchElementException, the same type as
						// running past the end.
						throw new NoSuchElementException(ir.getMessage());
					}
				}

				@Override
				public void remove()
				{
					try
					{
						// A remove() before any next() finds position 0 and throws
						// NoSuchElementException.
						if(nActualPos <= 0) throw new NoSuchElementException();
						// Only one remove is allowed per next(). A second call before next()
						// throws here instead of deleting the element before it.
						if(bRemoved) throw new IllegalStateException("Current element already removed");
						bRemoved = true;
						// nActualPos points just past the last element returned, so that element
						// is at nActualPos - 1. Example with three Datos: after two next() calls
						// nActualPos is 2. Index 1 is removed and nActualPos becomes 1. The former
						// index 2 has shifted down to 1, so it is what next() returns.
						oContainer.removeDatos(--nActualPos);
					}
					catch(InvalidResult ir)
					{
						// nActualPos and bRemoved have already changed when removeDatos fails.
						// After this exception the iterator's position is one lower even though
						// nothing was removed.
						throw new IllegalStateException(ir.getMessage());
					}
				}
			}
		}

		public Iterator getListIterator()
		{
			return new ListIterator(this);
		}

		/**
		 * Walks the List entries of one ConTipCmb by index, reading the container on every call.
		 */
		public class ListIterator implements Iterator
		{
			private int nActualPos = 0;
			private boolean bRemoved = false;
			private ConTipCmb oContainer;

			protected ListIterator(ConTipCmb oContainer)
			{
				this.oContainer = oContainer;
			}

			@Override
			public boolean hasNext()
			{
				try
				{
					if(nActualPos >= oContainer.getListCount() || nActualPos < 0) return false;
					return true;
				}
				catch(InvalidRequest ir)
				{
					throw new IllegalStateException(ir.getMessage());
				}
			}

			@Override
			public Object next()
			{
				try
				{
					if(nActualPos >= oContainer.getListCount() || nActualPos < 0) throw new NoSuchElementException();
					bRemoved = false;
					return oContainer.getList(nActualPos++);
				}
				catch(InvalidRequest ir)
				{
					throw new NoSuchElementException(ir.getMessage());
				}
			}

			@Override
			public void remove()
			{
				try
				{
					if(nActualPos <= 0) throw new NoSuchElementException();
					if(bRemoved) throw new IllegalStateException("Current element already removed");
					bRemoved = true;
					// Removes the last returned List at nActualPos - 1. The decrement keeps the
					// List that shifts into that slot as the next one returned.
					oContainer.removeList(--nActualPos);
				}
				catch(InvalidResult ir)
				{
					throw new IllegalStateException(ir.getMessage());
				}
			}
		}
	}

	/**
	 * The same layout as ConTipCmb under the name Calorie. Its List, Datos and iterators are
	 * distinct types, so a ConTipCmb.List cannot be added here.
	 */
	public static class Calorie extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected Calorie(String strName, boolean bRepeatable, boolean bMandatory)
		{
			// As in ConTipCmb, bMandatory is passed before bRepeatable.
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = {
				new List()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public Calorie()
		{
			this("Calorie", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		public int getListCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}
		public List getList(int n) throws InvalidRequest {
			return (List)(List)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
		}
		public void addList(List value) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(value);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		public void removeList(int n) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public static class List extends ExchangeStructure
		{
			private int nInitialSimpleDefinition;
			private int nInitialComplexDefinition;

			protected List(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
				// The same offsets as ConTipCmb.List: desGrupo at +0 and id_secuencial_elementos
				// at +1.
				ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_String("desGrupo", "", true),
					new ExchangeVariable_Long("id_secuencial_elementos", "")};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				ExchangeStructure[] complexDefinitions = {
					new Datos()};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public List()
			{
				this("list", false, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
			public int getDatosCount() throws InvalidRequest {
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}
			public Datos getDatos(int n) throws InvalidRequest {
				return (Datos)(Datos)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
			}
			public void addDatos(Datos value) throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(value);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}
			public void removeDatos(int n) throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}
			public String getDesGrupo() throws InvalidRequest {
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}
			public void setDesGrupo(String value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}
			public Long getIdSecuencialElementos() throws InvalidRequest {
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}
			public void setIdSecuencialElementos(Long value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			public static class Datos extends ExchangeStructure
			{
				private int nInitialSimpleDefinition;

				protected Datos(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bMandatory, bRepeatable);
					// The same offsets as ConTipCmb.List.Datos, from DesCombustible at +0 to Valor
					// at +7.
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_String("DesCombustible", "Descripcion del combustible", true),
						new ExchangeVariable_String("unidad", "", true),
						new ExchangeVariable_Long("id_tipo", "", true),
						new ExchangeVariable_String("des_tipo", "", true),
						new ExchangeVariable_Long("id_subtipo", "", true),
						new ExchangeVariable_String("des_subtipo", "", true),
						new ExchangeVariable_Long("nivel", "", true),
						new ExchangeVariable_Double("Valor", "", true)};
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
				public Datos()
				{
					this("datos", false, true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}
				public String getDesCombustible() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
				}
				public void setDesCombustible(String value) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], value);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				public String getUnidad() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
				}
				public void setUnidad(String value) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], value);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				public long getIdTipo() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true);
				}
				public void setIdTipo(long value) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(value));
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				public String getDesTipo() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
				}
				public void setDesTipo(String value) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], value);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}
				public long getIdSubtipo() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true);
				}
				public void setIdSubtipo(long value) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Long(value));
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
				}
				public String getDesSubtipo() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
				}
				public void setDesSubtipo(String value) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], value);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
				}
				public long getNivel() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true);
				}
				public void setNivel(long value) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], new Long(value));
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
				}
				public double getValor() throws InvalidRequest {
					// Unboxed to double, so a null from readFieldValue would throw
					// NullPointerException here.
					return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true);
				}
				public void setValor(double value) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], new Double(value));
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
				}
			}
			public Iterator getDatosIterator()
			{
				return new DatosIterator(this);
			}

			public class DatosIterator implements Iterator
			{
				private int nActualPos = 0;
				private boolean bRemoved = false;
				private List oContainer;

				protected DatosIterator(List oContainer)
				{
					this.oContainer = oContainer;
				}

				@Override
				public boolean hasNext()
				{
					try
					{
						if(nActualPos >= oContainer.getDatosCount() || nActualPos < 0) return false;
						return true;
					}
					catch(InvalidRequest ir)
					{
						throw new IllegalStateException(ir.getMessage());
					}
				}

				@Override
				public Object next()
				{
					try
					{
						if(nActualPos >= oContainer.getDatosCount() || nActualPos < 0) throw new NoSuchElementException();
						bRemoved = false;
						return oContainer.getDatos(nActualPos++);
					}
					catch(InvalidRequest ir)
					{
						throw new NoSuchElementException(ir.getMessage());
					}
				}

				@Override
				public void remove()
				{
					try
					{
						if(nActualPos <= 0) throw new NoSuchElementException();
						if(bRemoved) throw new IllegalStateException("Current element already removed");
						bRemoved = true;
						// The same stepping back as in ConTipCmb.List.DatosIterator.remove. The
						// last returned Datos is at nActualPos - 1, and decrementing keeps the
						// following one next after the shift.
						oContainer.removeDatos(--nActualPos);
					}
					catch(InvalidResult ir)
					{
						// nActualPos and bRemoved have already changed when removeDatos fails.
						throw new IllegalStateException(ir.getMessage());
					}
				}
			}
		}

		public Iterator getListIterator()
		{
			return new ListIterator(this);
		}

		/**
		 * Walks the List entries of one Calorie by index, with the same position rules as
		 * ConTipCmb.ListIterator.
		 */
		public class ListIterator implements Iterator
		{
			private int nActualPos = 0;
			private boolean bRemoved = false;
			private Calorie oContainer;

			protected ListIterator(Calorie oContainer)
			{
				this.oContainer = oContainer;
			}

			@Override
			public boolean hasNext()
			{
				try
				{
					if(nActualPos >= oContainer.getListCount() || nActualPos < 0) return false;
					return true;
				}
				catch(InvalidRequest ir)
				{
					throw new IllegalStateException(ir.getMessage());
				}
			}

			@Override
			public Object next()
			{
				try
				{
					if(nActualPos >= oContainer.getListCount() || nActualPos < 0) throw new NoSuchElementException();
					bRemoved = false;
					return oContainer.getList(nActualPos++);
				}
				catch(InvalidRequest ir)
				{
					throw new NoSuchElementException(ir.getMessage());
				}
			}

			@Override
			public void remove()
			{
				try
				{
					if(nActualPos <= 0) throw new NoSuchElementException();
					if(bRemoved) throw new IllegalStateException("Current element already removed");
					bRemoved = true;
					// The same stepping back as ConTipCmb.ListIterator.remove, applied to
					// Calorie's List entries.
					oContainer.removeList(--nActualPos);
				}
				catch(InvalidResult ir)
				{
					// nActualPos and bRemoved have already changed when removeList fails.
					throw new IllegalStateException(ir.getMessage());
				}
			}
		}
	}

}
