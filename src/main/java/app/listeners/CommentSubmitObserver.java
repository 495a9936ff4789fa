package app.listeners;

import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.model.CommentResponse;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

/**
 * El observador de los Submit de comentarios
 */
public final class CommentSubmitObserver implements Observer {
	/**
	 * Instancia que creó el observador
	 */
	public final CommentItem owner;
	/**
	 * Input para el formulario
	 */
	public final EditText input;
	/**
	 * Identificador usado para recargar los comentarios
	 */
	public final Integer parentId;
	/**
	 * RecyclerView
	 */
	public final RecyclerView list;
	
	/**
	 * Submit listener
	 *
	 * @param owner Instance that created it
	 * @param input Comment text input
	 * @param parentId Identifier used to reload the comments
	 */
	public CommentSubmitObserver(CommentItem owner, EditText input, Integer parentId, RecyclerView list) {
		// The list is scrolled by CommentsRefreshObserver after the reload.
		this.owner = owner;
		this.input = input;
		// Sent to getComments to fetch the comments again after a submit.
		this.parentId = parentId;
		this.list = list;
	}
	
	/**
	 * Se suscribe al Observable de envíado de un comentario
	 *
	 * @param d the {@code SubscriptionHandle} of the sequence
	 */
	@Override
	public void onSubscribe(@NotNull Disposable d) {
	
	}
	
	/**
	 * Recibe el comentario añadido
	 *
	 * @param o Comentario añadido
	 */
	@Override
	public void onNext(Object o) {
		// The cast fails if anything other than a CommentResponse is emitted. After a successful
		// submit, the input is cleared and comments are fetched again on the IO scheduler. Results
		// arrive on the main thread because the refresh observer updates views. onError is empty,
		// so a failed submit or reload leaves the form and list unchanged.
		CommentResponse comment = (CommentResponse) o;
		// Información del envíado
		Toast.makeText(owner.detailsContext.presenter.context, "Comment added successfully", Toast.LENGTH_SHORT).show();
		
		// Limpia el formulario
		input.setText("");
		
		// Obtener los comentarios paginados del media
		// Activa el observador de carga de comentarios
		owner.detailsContext.presenter.mediaRepository
				.apiService.getAnimeEpisodeComments(parentId, owner.detailsContext.presenter.settingsManager.getSettings().apiKey).toObservable()
				.subscribeOn(Schedulers.io()) // Suscripción en segundo plano
				.observeOn(AndroidSchedulers.mainThread()) // Resultados en el hilo principal
				.subscribe(new CommentsRefreshObserver(this));
	}
	
	/**
	 * Manejo de error
	 *
	 * @param e ThrowableExceptions
	 */
	@Override
	public void onError(Throwable e) {
	
	}
	
	/**
	 * Completó el evento
	 */
	@Override
	public void onComplete() {
	
	}
}
